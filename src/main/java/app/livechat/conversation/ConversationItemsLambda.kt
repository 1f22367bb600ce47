/*
 * Turns a list result into a selection state. Default and error results pass through unchanged. A
 * data result is first passed through a helper together with the last read message, but only when
 * no later limit is set and that message is known. It is then wrapped in a SelectionState.
 */
package app.livechat.conversation

import app.ui.result.AutomationListResult
import app.ui.result.DefaultItemHolder
import app.ui.result.Error
import app.ui.result.Data
import app.ui.model.HasId
import app.messaging.NoLimit
import com.bumptech.glide.f_2
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import app.connection.g_2

class ConversationItemsLambda(
    private val presenter: ConversationViewModel
) {
    suspend operator fun invoke(
        dataState: AutomationListResult,
        maxReadMessage: HasId?,
        isLoadMoreAvailable: Boolean
    ): Any {
        val limiters = presenter.limiters
        // The when covers every result type named here, so an unknown state cannot fall through.
        return when (dataState) {
            DefaultItemHolder -> DefaultItemHolder
            is Error -> dataState
            is Data -> {
                // The cast checks only for a List, not its element type, so a non-list value
                // throws ClassCastException.
                var conversationId = dataState.value as List<*>
                // Without a later limit the list is adjusted to the last read message.
                if (limiters.value.laterLimiter == NoLimit) {
                    if (maxReadMessage != null) {
                        conversationId = f_2.B(conversationId, maxReadMessage)
                    }
                }
                // The load-more flag comes from the limiter, while the caller's
                // isLoadMoreAvailable argument sets reverse layout.
                val laterLimiter = limiters.value.laterLimiter != NoLimit
                val selectionState = SelectionState(
                    items = g_2.o(conversationId),
                    isLoadMoreAvailable = laterLimiter,
                    isReverseLayoutEnabled = isLoadMoreAvailable
                )
                Data(selectionState)
            }
        }
    }
}
