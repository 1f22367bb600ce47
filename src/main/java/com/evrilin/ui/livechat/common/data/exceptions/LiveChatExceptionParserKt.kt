/*
 * Turns a bad-request API error into a live chat domain exception by matching its spec title,
 * keeping the original error as the cause; any other throwable is returned unchanged.
 */
package com.evrilin.ui.livechat.common.data.exceptions

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.ui.livechat.common.domain.LiveChatException

private const val TITLE_USER_NOT_SEAT = "paid_seat_user"

private const val ACCESS_DENIED = "subscriber_id"

internal fun Throwable.asLiveChatExceptionOrThis(): Throwable {
    if (this !is ApiError.BadRequest) return this

    // Without parsed error info there is no title to match, so the error passes through as is.
    val apiError = this.info ?: return this

    val apiTitle = apiError.spec.title
    val apiDescription = apiError.spec.description.orEmpty()

    return when (apiTitle) {
        TITLE_USER_NOT_SEAT -> LiveChatException.NoSeat(apiDescription, this)
        ACCESS_DENIED -> LiveChatException.AccessDenied(apiDescription, this)
        else -> this
    }
}
