/*
 * Request body for creating or updating a story reply; Moshi writes each property under its
 * annotated snake_case key. widgetId defaults to null, so callers may leave it out.
 */
package com.evrilin.data.api.dto.storyreplies

import com.squareup.moshi.Json

data class CreateOrUpdateStoryReplyRequestDto(
    @Json(name = "widget_id")
    val widgetId: Long? = null,
    @Json(name = "keywords_condition")
    val condition: String,
    @Json(name = "keywords")
    val keywords: List<String>,
    @Json(name = "story_select")
    val storySelect: String,
    @Json(name = "story_id")
    val storyId: String?
)
