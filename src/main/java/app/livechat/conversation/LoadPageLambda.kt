/*
 * Fetches the tag flow for the presenter's current page through the given loader and returns it.
 */
package app.livechat.conversation

import app.flow.ops.TagFlowLoader
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel

suspend fun loadPage(
    tagFlowLoader: TagFlowLoader,
    presenter: ConversationViewModel
): Any? {
    return tagFlowLoader.fetchTagFlow(presenter.pageId)
}
