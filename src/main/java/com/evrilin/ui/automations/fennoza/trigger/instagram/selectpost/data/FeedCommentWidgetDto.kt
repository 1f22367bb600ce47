/*
 * Moshi model of a JSON object whose optional "widget" holds a nullable "flow_ns" string.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.data

import com.squareup.moshi.Json

data class FeedCommentWidgetDto(
    @Json(name = "widget") val widget: Widget? = null
) {

    data class Widget(
        @Json(name = "flow_ns") val flowNs: String?
    )

}
