/*
 * Request inputs for loading a feed comment trigger's flow: page, widget, post data, keywords and
 * covered area.
 */
package app.flow.feed

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.PostType

internal data class Params(
    val pageId: Page.Id,
    val widgetId: Long?,
    val postRawData: String?,
    val includeKeywords: List<String>,
    val excludeKeywords: List<String>,
    val postCoveredArea: PostType
)
