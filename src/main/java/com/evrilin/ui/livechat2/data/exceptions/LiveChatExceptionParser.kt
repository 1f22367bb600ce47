/*
 * Turns a BadRequest whose error spec title matches a known value into a typed LiveChatException,
 * keeping the original error as its cause; any other throwable, or a BadRequest without info,
 * comes back unchanged.
 */
package com.evrilin.ui.livechat2.data.exceptions

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.ui.livechat2.domain.LiveChatException

private const val TITLE_USER_NOT_SEAT = "paid_seat_user"
private const val ACCESS_DENIED = "subscriber_id"

fun Throwable.asLiveChatExceptionOrThis(): Throwable {
    return when (this) {
        is ApiError.BadRequest -> {
            info
                ?.let {
                    val title = it.spec.title
                    val description = it.spec.description.orEmpty()
                    when (title) {
                        // Unknown titles leave the error as it is.
                        TITLE_USER_NOT_SEAT -> LiveChatException.NoSeat(description, this)
                        ACCESS_DENIED -> LiveChatException.AccessDenied(description, this)
                        else -> this
                    }
                }
                ?: this
        }
        else -> this
    }
}
