package com.evrilin.data.api.dto.flow

/** The URL a post shows: its thumbnail when it has one, else its media URL, else "" (as FlowMappers reads a post). */
fun IgPostDto.getPostMediaUrl(): String = thumbnailUrl ?: mediaUrl.orEmpty()
