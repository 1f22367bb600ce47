/*
 * Holds at most one story under the key "story"; it is a plain class, so equality is by identity.
 */
package com.evrilin.data.api.dto.storyreplies

import com.squareup.moshi.Json

class IgStoryResponseDto(
    @Json(name = "story")
    val story: IgStoryDto?
)
