/*
 * Fragment action carrying a page id and an optional assignee for that page.
 */
package app.livechat.conversation

import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Page

data class ShowAssigneeMenu(
    val pageId: Page.Id,
    val assignee: AssignedManagerBo?
) : BaseFragmentAction()
