/*
 * Passes the page's new caption text and items to the upload manager's updateCaption and returns
 * its result.
 */
package app.livechat.conversation

import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel

suspend fun updatePage(
    pageId: Page.Id,
    text: String,
    items: List<*>,
    presenter: ConversationViewModel
): Any? {
    return presenter.uploadManager.updateCaption(pageId, text, items)
}
