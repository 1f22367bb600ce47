/*
 * Identifies the page and the story anchor that markStoryViewed should mark.
 */
package zalvovan

import com.evrilin.domain.entity.Page

data class Params(
    val pageId: Page.Id,
    val anchor: String
)
