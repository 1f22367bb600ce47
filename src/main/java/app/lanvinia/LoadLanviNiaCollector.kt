/*
 * Loads the conversation starters and their enabled flag for one page and Instagram channel, and
 * turns each DTO into a ConversationStarterBo. The collector receives NoContent, then an
 * empty-list Error, a success event or an error from the call; the channel is sent by the name of
 * params.instagramId.
 */
package app.lanvinia

import app.lanvinia.api.MyRepository
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.errors.unwrapChannelError
import app.util6.AppHelpers
import kotlinx.coroutines.flow.FlowCollector

internal class LoadLanviNiaCollector(
    private val repository: MyRepository,
    private val params: PageInstagramParams,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(NoContent)

        val result = AppHelpers.executeCall(
            repository.getLanviNia(
                pageId = params.pageId.asStringId(),
                channelId = params.instagramId.name
            )
        )

        if (result.isSuccess) {
            result.value.let {
                // A successful call with an empty list is reported as
                // Error(EmptyLanviNiaError), not as a success with no items.
                if (it.lanviNia.isEmpty()) {
                    collector.emit(Error(EmptyLanviNiaError))
                } else {
                    // The payload is a Pair: first the mapped starters, each with
                    // isPendingDeletion = false, then the response's enabled flag. For example,
                    // two DTOs give a list of two items paired with that flag.
                    collector.emit(
                        AcceptInviteEvent(
                            it.lanviNia.map { dto ->
                                ConversationStarterBo(
                                    id = dto.id,
                                    caption = dto.caption,
                                    flowNs = dto.flowNs,
                                    triggered = dto.triggered,
                                    isPendingDeletion = false,
                                )
                            } to it.enabled
                        )
                    )
                }
            }
        }
        result.exceptionOrNull()?.let { collector.emit(Error(it.unwrapChannelError())) }
    }
}
