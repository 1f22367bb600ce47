/*
 * Groups the page id and edit mode with the nullable flowNs and selected post id.
 */
package app.fennoza

import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.EditMode

data class Params(
    val pageId: Page.Id,
    val editMode: EditMode,
    val flowNs: String?,
    val selectedPostId: String?,
)
