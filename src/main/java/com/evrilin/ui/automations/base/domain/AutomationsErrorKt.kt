/*
 * Converts a bad-request ApiError whose spec title is instagram_channel_disabled into
 * AutomationsError.InstagramDisabled; any other throwable, including other bad requests, is
 * returned unchanged.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.api.service.rest.error.BadRequestInfo

fun Throwable.checkAutomationsError(): Throwable {
    return if (this is ApiError.BadRequest && info?.spec?.title == "instagram_channel_disabled") {
        AutomationsError.InstagramDisabled(info?.context as BadRequestInfo.Context.TriggersPromoVideos)
    } else {
        this
    }
}
