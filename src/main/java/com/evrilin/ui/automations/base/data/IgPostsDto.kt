/*
 * JSON wrapper holding the list found under the "posts" key.
 */
package com.evrilin.ui.automations.base.data

import com.evrilin.data.api.dto.flow.IgPostDto
import com.squareup.moshi.Json

 data class IgPostsDto(
 	@Json(name = "posts")
 	val posts: List<IgPostDto>
 )
