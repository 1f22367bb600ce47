/*
 * Gives SetupDefaultReplyFlow a suspend invoke operator that returns a cold flow, so the
 * repository call only runs when a collector starts. Collectors see a loading marker first, then
 * exactly one outcome built from the repository result.
 */
package app.automation.defaultreply

import com.evrilin.data.api.dto.defaultreply.SetupDefaultReplyRequestDto
import com.evrilin.domain.entity.automation.toFlowEntity
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import app.messaging.Error
import app.messaging.InviteEvent
import app.messaging.LoadingContent
import app.automation.defaultreply.SetupDefaultReplyFlow
import app.compose.support.parsePersistFrequency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mb.tryUnwrap
import app.util6.toResult
import app.ui.util2.handleChannelError

// Emits loading, then the configured default reply on success or the mapped error on failure.
internal operator suspend fun SetupDefaultReplyFlow.invoke(params: Params): Flow<Any> {

    return flow<Any> {
        emit(LoadingContent)
        // The page id is sent as its string form and the channel by its name inside the request
        // body; toResult turns the response into a result checked below.
        val result = repository.setupDefaultReply(params.pageId.asStringId(), SetupDefaultReplyRequestDto(params.channelId.name)).toResult()
        if (result.isSuccess) {
            val data = result.value
            // The response's flow, enabled flag, frequency parsed from its type and
            // skipStoryReplies are combined into a triggerable flow with a default-reply trigger.
            emit(
                InviteEvent(
                    TriggerableFlowBo(
                        data.flow.toFlowEntity(),
                        TriggerBo.DefaultReply(data.enabled, data.type.parsePersistFrequency(), skipStoryReplies = data.skipStoryReplies)
                    )
                )
            )
        }
        // A failure is mapped through handleChannelError and unwrapped before being emitted as an
        // Error.
        result.exceptionOrNull()?.let {
            emit(Error(it.handleChannelError().tryUnwrap()))
        }
    }
}
