/*
 * Declares story errors as throwables, where Expired marks a story that the API no longer returns.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain

sealed class IgStoryError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {
    object Expired : IgStoryError()
}
