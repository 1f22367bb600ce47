/*
 * Maps the server strings "opened" and "closed" to the two thread states, with Opened marked
 * @DefaultOnUnknown.
 */
package com.evrilin.data.api.dto

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConversationStatusDto {
    @Json(name = "opened")
    @DefaultOnUnknown
    Opened,

    @Json(name = "closed")
    Closed
}
