/*
 * An abstract runtime exception with two data-class cases, NoSeat and AccessDenied, each taking an
 * optional message and cause that default to null.
 */
package com.evrilin.ui.livechat.common.domain

abstract class LiveChatException(override val message: String?, override val cause: Throwable?) :
    RuntimeException(message, cause) {
    data class NoSeat(override val message: String? = null, override val cause: Throwable? = null) :
        LiveChatException(message, cause)

    data class AccessDenied(override val message: String? = null, override val cause: Throwable? = null) :
        LiveChatException(message, cause)
}
