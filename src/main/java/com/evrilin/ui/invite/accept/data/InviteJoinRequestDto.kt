package com.evrilin.ui.invite.accept.data

import com.squareup.moshi.Json

/** Body of the join request: the invitation code taken from the invite link. */
data class InviteJoinRequestDto(
    @Json(name = "code") val code: String,
)
