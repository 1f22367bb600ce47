/*
 * Switches conversation starters on or off for one page's Instagram channel by sending the channel
 * name and the wanted enabled state. The collector gets NoContent first, then
 * AcceptInviteEvent(Unit) on success, because no response data is used here, and Error with the
 * unwrapped exception on failure.
 */
package app.lanvinia

import app.lanvinia.api.MyRepository
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.errors.unwrapChannelError
import app.util6.AppHelpers
import com.evrilin.data.api.dto.starters.ConversationStarterSwitchRequestDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleConversationStarterCollector(
    private val params: Params,
    private val repository: MyRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(NoContent)

        val result = AppHelpers.executeCall(
            repository.toggle(
                pageId = params.pageId.asStringId(),
                dto = ConversationStarterSwitchRequestDto(
                    channelId = params.channelId.name,
                    enabled = params.isEnabled,
                )
            )
        )

        if (result.isSuccess) {
            collector.emit(AcceptInviteEvent(Unit))
        }
        result.exceptionOrNull()?.let { collector.emit(Error(it.unwrapChannelError())) }
    }

    /**
     * channelId is typed as ChannelId.Instagram, so only that channel kind can be passed in.
     */
    data class Params(
        val pageId: Page.Id,
        val channelId: ChannelId.Instagram,
        val isEnabled: Boolean,
    )
}
