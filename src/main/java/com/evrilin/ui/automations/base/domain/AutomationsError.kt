/*
 * Defines automations-specific throwables; InstagramDisabled carries the TriggersPromoVideos
 * context from a bad request and sets no message or cause.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.service.rest.error.BadRequestInfo

sealed class AutomationsError(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable(message, cause) {
    data class InstagramDisabled(
        val triggersPromoVideos: BadRequestInfo.Context.TriggersPromoVideos
    ) : AutomationsError()
}
