/*
 * Turns loaded messages into screen state. An empty list becomes Error(emptyConversationState)
 * without calling the mapper; otherwise the message mapper's result, built from the page state,
 * the page entity, the playback state and the enabled flag, is wrapped in Data.
 */
package app.livechat.conversation

import app.messaging.Message2
import app.playback.AudioPlaybackState
import app.send.ConversationMatcher
import app.ui.result.Data
import app.ui.result.Error
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel

suspend fun combineState(
    messages: List<Message2>,
    pageState: ConversationMatcher,
    pageEntity: BotTimeZone,
    labels: AudioPlaybackState,
    enabled: Boolean,
    presenter: ConversationViewModel
): Any {
    return if (messages.isEmpty()) Error(
        emptyConversationState
    ) else Data(
        presenter.messageMapper.mapMessages(
            messages,
            pageState,
            pageEntity,
            labels,
            enabled
        )
    )
}
