/*
 * Error types for linking an Instagram account; the two data subclasses carry a video and a
 * preview URL along with the failure kind.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.domain

sealed class FensaLiaError(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable(message, cause) {

    object Unknown : FensaLiaError()

    data class AccountNotBusiness(val videoUrl: String, val previewUrl: String) : FensaLiaError()
    data class MessagesNotAllowed(val videoUrl: String, val previewUrl: String) : FensaLiaError()
}
