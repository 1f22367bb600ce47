/*
 * Turns a generic bad request error into a typed quick campaign error by matching its spec title,
 * and returns any other throwable unchanged.
 */
package com.evrilin.ui.automations.templates.domain.models

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.api.service.rest.error.BadRequestInfo
import com.evrilin.domain.entity.ChannelId

internal fun Throwable.checkQuickCampaignError(): Throwable {
    if (this is ApiError.BadRequest) {
        val ex = this
        // Both the title and the context type must match, and a missing info or spec never
        // matches.
        if (ex.info?.spec?.title == "channel_disabled" &&
            ex.info.context is BadRequestInfo.Context.ChannelsDisabled
        ) {
            val channels = ex.info.context
                .channels
                .map { ChannelId.of(it) }
            return QuickCampaignError.ChannelsDisabled(ex, channels)
        }

        if (ex.info?.spec?.title == "quick_campaign_id")
            return QuickCampaignError.CampaignNotFound(ex)
    }

    return this
}
