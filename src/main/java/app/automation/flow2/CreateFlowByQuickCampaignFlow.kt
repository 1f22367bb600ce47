/*
 * Creates an automation flow from a quick campaign and reports progress as a cold Flow of events.
 * The collector first gets NoContent, and then the API call runs through AppHelpers.toResult. A
 * success yields an AcceptInviteEvent with the mapped flow entity. A failure yields an Error
 * wrapping either the raw exception or a domain error chosen from the server's error code.
 */
package app.automation.flow2

import api.error.BadRequest
import api.error.ChannelsDisabledPayload
import app.api.AutomationApi
import app.campaign.CampaignNotFound
import app.campaign.ChannelsDisabled
import app.database.TypedHolder
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.util6.AppHelpers
import com.evrilin.data.api.dto.automation.CreateFlowByCampaignDto
import com.evrilin.data.api.dto.automation.CreateFlowByQuickCampaignRequestDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.toFlowEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateFlowByQuickCampaignFlow(
    private val repository: TypedHolder,
    private val params: QuickCampaignFlowParams
) {
    fun run(): Flow<Any> = flow {
        emit(NoContent)
        val result = AppHelpers.toResult(
            (repository.value as AutomationApi).create(
                params.pageId.asStringId(),
                CreateFlowByQuickCampaignRequestDto(params.campaignId),
            )
        )

        if (result.isSuccess) {
            (result.value as CreateFlowByCampaignDto)
                .flow
                .toFlowEntity()
                .let(::AcceptInviteEvent)
                .also { emit(it) }
        }

        // Only BadRequest errors are inspected further; every other exception is wrapped in Error
        // unchanged.
        result.exceptionOrNull()
            ?.let { error ->
                if (error !is BadRequest) return@let error
                // This is non-null only when the error code is channel_disabled and the context is
                // a ChannelsDisabledPayload; each of its channel strings then goes through
                // ChannelId.findChannelId, so two strings give a two-element list.
                val channelsDisabled = error.info
                    ?.takeIf { it.spec?.code == "channel_disabled" }
                    ?.context as? ChannelsDisabledPayload

                when {
                    channelsDisabled != null -> ChannelsDisabled(
                        error,
                        (channelsDisabled.channels as Iterable<String>).map { ChannelId.findChannelId(it) }
                    )

                    // A quick_campaign_id code becomes CampaignNotFound; a BadRequest with any
                    // other code, or with no info, passes through as it is.
                    error.info?.spec?.code == "quick_campaign_id" -> CampaignNotFound(error)
                    else -> error
                }
            }
            ?.let(::Error)
            ?.also { emit(it) }
    }
}
