/*
 * Live chat domain errors, each subtype a data class carrying a message and cause;
 * asLiveChatExceptionOrThis builds NoSeat and AccessDenied from BadRequest API errors.
 */
package com.evrilin.ui.livechat2.domain

sealed class LiveChatException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : RuntimeException(message, cause) {

    data class NoSeat(override val message: String? = null, override val cause: Throwable? = null) : LiveChatException(message, cause)
    data class AccessDenied(override val message: String? = null, override val cause: Throwable? = null) : LiveChatException(message, cause)
}
