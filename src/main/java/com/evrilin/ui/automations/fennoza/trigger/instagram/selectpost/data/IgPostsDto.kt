/*
 * Moshi model of a JSON object whose required "posts" array holds post DTOs.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.data

import com.evrilin.data.api.dto.flow.IgPostDto
import com.squareup.moshi.Json

data class IgPostsDto(
    @Json(name = "posts") val posts: List<IgPostDto>
)
