/*
 * Refreshes one conversation without forcing and reports through the flow. It emits NoContent
 * before the refresh starts, then AcceptInviteEvent with the refreshed value on success, or an
 * Error built by LiveChatErrors.mapError from the failure.
 */
package app.send

import livechat.LiveChatErrors
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.domain.entity.ConversationBo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.collectConversation(conversationActionsHolder: ConversationActionsHolder, conversationId: ConversationBo.Id) {
    emit(NoContent)
    val result = conversationActionsHolder.actions.refreshConversation(
        pageId = conversationId.pageId,
        userId = conversationId.userId,
        force = false,
    )
    when {
        result.isSuccess -> emit(AcceptInviteEvent(result.value))
    }
    result.exceptionOrNull()?.let {
        emit(
            Error(
                LiveChatErrors.mapError(it),
            ),
        )
    }
}
