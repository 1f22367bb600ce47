/*
 * Groups template data parsed from JSON: a default reply, a LanviNiaDto, and three sections that
 * each carry just a video URL.
 */
package com.evrilin.data.api.dto.automation

import com.evrilin.data.api.dto.defaultreply.DefaultReplyDto
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key icebreakers maps to lanviNia; only storyReplies may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class TemplatesDto(
    @Json(name = "default_reply") val defaultReply: DefaultReplyDto,
    @Json(name = "icebreakers") val lanviNia: LanviNiaDto,
    @Json(name = "keywords") val keywords: Keywords,
    @Json(name = "story_replies") val storyReplies: StoryReplies?,
    @Json(name = "feed_comments") val fennoZa: FennoZa,
) {
    @JsonClass(generateAdapter = true)
    data class Keywords(
        @Json(name = "video_url") val videoUrl: String,
    )

    /**
     * StoryReplies itself is nullable in TemplatesDto, but once present its videoUrl is still
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class StoryReplies(
        @Json(name = "video_url") val videoUrl: String,
    )

    /**
     * FennoZa is read from the feed_comments key.
     */
    @JsonClass(generateAdapter = true)
    data class FennoZa(
        @Json(name = "video_url") val videoUrl: String,
    )
}
