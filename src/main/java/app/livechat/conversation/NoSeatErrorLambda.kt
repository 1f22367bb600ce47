/*
 * Handles a conversation error. Only a LiveChatException.NoSeat triggers work, and other errors
 * are ignored. For that case it launches a page-clearing block for the presenter's page in the
 * chat state's scope, without waiting for it to finish.
 */
package app.livechat.conversation

import com.evrilin.ui.livechat.common.domain.LiveChatException
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import kotlinx.coroutines.launch
import app.flow.ops.ClearPageLambda

class NoSeatErrorLambda(
    private val presenter: ConversationViewModel
) {
    suspend operator fun invoke(
        error: Throwable
    ) {
        if (error is LiveChatException.NoSeat) {
            val chatState = presenter.chatState
            val pageId = presenter.pageId
            chatState.scope.launch(block = ClearPageLambda(chatState, pageId, null))
        }
    }
}
