/*
 * Handles a tap on a client's reply by looking up the replied message on the user's dispatcher and
 * highlighting it when it has an id.
 */
package app.livechat.conversation

import app.messaging.Message2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.mobile.analytics.generated.IsFoundMessageParam
import com.mobile.analytics.generated.LiveChat
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Ищем сообщение, на которое ссылается ответ клиента.
 * Если у найденного сообщения есть идентификатор, подсвечиваем его.
 * Результат поиска отправляется в аналитику.
 */
suspend fun ConversationViewModel.onMessageReplyClicked(
    entryId: String,
) {
    val repliedMessage: Message2? = withContext(channelConfig.state.user.dispatcher) {
        channelConfig.state.user.getMessage(entryId)
    }
    val messageId = repliedMessage?.messageId
    messageId?.let { id ->
        _messageHighlight.update {
            // Raising the index makes each click a new value, so tapping the same message twice
            // still changes the highlight state.
            IndexedValue(it.index + 1, MessageHighlight(id.extract(), true))
        }
    }

    // This is tracked on every click; a message found without an id still counts as not found.
    fendaTracker.track(
        LiveChat.MessageReply.ClickedEvent(
            pageId.toAccountIdParam(),
            IsFoundMessageParam(messageId != null),
        )
    )
}
