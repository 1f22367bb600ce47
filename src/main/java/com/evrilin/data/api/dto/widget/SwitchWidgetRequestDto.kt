package com.evrilin.data.api.dto.widget

import com.squareup.moshi.Json

/** Turns one widget (automation trigger) on or off. */
data class SwitchWidgetRequestDto(
    @Json(name = "widget_id") val widgetId: Long,
    @Json(name = "enabled") val enabled: Boolean,
)
