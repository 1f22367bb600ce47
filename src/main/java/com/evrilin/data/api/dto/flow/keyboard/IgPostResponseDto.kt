/*
 * Wrapper that reads a single IgPostDto from the JSON key post.
 */
package com.evrilin.data.api.dto.flow.keyboard

import com.evrilin.data.api.dto.flow.IgPostDto
import com.squareup.moshi.Json

class IgPostResponseDto(
    @Json(name = "post")
    val post: IgPostDto
)
