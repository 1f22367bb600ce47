/*
 * Sends a createOrUpdate request with caption, flowNs, channel name and an optional id for one
 * page, then turns the starter in the response into a ConversationStarterBo. The collector gets
 * NoContent, then AcceptInviteEvent with that item on success, and Error with the unwrapped
 * exception on failure.
 */
package app.lanvinia

import app.lanvinia.api.MyRepository
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.errors.unwrapChannelError
import app.util6.AppHelpers
import com.evrilin.data.api.dto.starters.CreateOrUpdateConversationStarterRequestDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

internal class SaveConversationStarterCollector(
    private val repository: MyRepository,
    private val params: Params,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(NoContent)

        val result = AppHelpers.executeCall(
            repository.createOrUpdate(
                pageId = params.pageId.asStringId(),
                requestDto = CreateOrUpdateConversationStarterRequestDto(
                    id = params.starterId,
                    caption = params.caption,
                    flowNs = params.flowNs,
                    channel = params.channelId.name,
                )
            )
        )

        if (result.isSuccess) {
            result.value.let {
                val conversationStarterDto = it.conversationStarter
                // The event carries the values returned in the response, not those sent in Params,
                // so fields such as id and triggered come from the server's reply.
                val event = AcceptInviteEvent(
                    ConversationStarterBo(
                        id = conversationStarterDto.id,
                        caption = conversationStarterDto.caption,
                        flowNs = conversationStarterDto.flowNs,
                        triggered = conversationStarterDto.triggered,
                        isPendingDeletion = false,
                    )
                )
                collector.emit(event)
            }
        }
        result.exceptionOrNull()?.let { collector.emit(Error(it.unwrapChannelError())) }
    }

    /**
     * starterId is nullable and is sent as the request id unchanged; channelId is sent by its
     * name.
     */
    data class Params(
        val pageId: Page.Id,
        val starterId: Long?,
        val caption: String,
        val flowNs: String,
        val channelId: ChannelId,
    )
}
