/*
 * Typed failures for quick campaign requests, each keeping the original bad request error as its
 * cause so callers can branch on the kind.
 */
package com.evrilin.ui.automations.templates.domain.models

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.ChannelId

sealed class QuickCampaignError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {
    /**
     * Holds the channel ids taken from the error's context.
     */
    data class ChannelsDisabled(
        override val cause: ApiError.BadRequest,
        val channelIds: List<ChannelId>,
    ) : QuickCampaignError(cause = cause)

    data class CampaignNotFound(
        override val cause: ApiError.BadRequest
    ) : QuickCampaignError(cause = cause)
}
