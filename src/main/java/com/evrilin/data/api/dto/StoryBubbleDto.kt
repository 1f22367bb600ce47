/*
 * Lists the bubble variants a story can show: a header, an item chart, a card with optional
 * description, image and button, and statistics.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class StoryBubbleDto {
    @JsonClass(generateAdapter = true)
    data class Header(
        @Json(name = "title") val title: String,
    ) : StoryBubbleDto()

    /**
     * Button is optional; items list is required.
     */
    @JsonClass(generateAdapter = true)
    data class Chart(
        @Json(name = "button") val button: StoryBubbleButtonDto?,
        @Json(name = "items") val items: List<ChartItemDto>,
    ) : StoryBubbleDto()

    @JsonClass(generateAdapter = true)
    data class Common(
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String?,
        @Json(name = "image") val image: String?,
        @Json(name = "button") val button: StoryBubbleButtonDto?,
    ) : StoryBubbleDto()

    @JsonClass(generateAdapter = true)
    data class Statistics(
        val values: List<StatisticsValueDto>,
    ) : StoryBubbleDto()
}
