/*
 * Maps a BadRequest API error whose spec title is "code" to Expired, or "user" to AlreadyUsed. Any
 * other error, and a null info, spec or title, passes through unchanged.
 */
package com.evrilin.ui.invite.accept.domain

import com.evrilin.data.api.service.rest.error.ApiError

fun Throwable.checkInviteError(): Throwable {
    return when (this) {
        is ApiError.BadRequest -> when (info?.spec?.title) {
            "code" -> InviteError.Expired
            "user" -> InviteError.AlreadyUsed
            else -> this
        }
        else -> this
    }
}
