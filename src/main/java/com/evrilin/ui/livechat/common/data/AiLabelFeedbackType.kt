/*
 * Lists the AI label feedback values with their JSON strings good, remove and undone; Undone
 * carries the DefaultOnUnknown marker.
 */
package com.evrilin.ui.livechat.common.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AiLabelFeedbackType {

    @Json(name = "good")
    Good,

    @Json(name = "remove")
    Remove,

    @DefaultOnUnknown
    @Json(name = "undone")
    Undone,
}
