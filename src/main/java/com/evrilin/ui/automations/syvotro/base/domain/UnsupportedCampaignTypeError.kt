/*
 * Throwable for an unsupported campaign type; cause and message are both optional.
 */
package com.evrilin.ui.automations.syvotro.base.domain

data class UnsupportedCampaignTypeError(
    override val cause: Throwable? = null,
    override val message: String? = null,
) : Throwable(message, cause)
