package com.evrilin.data.api.dto.flow

/**
 * Prefers the thumbnail over the media URL, otherwise an empty string.
 */
val IgPostDto.postMediaUrl: String
    get() = thumbnailUrl ?: mediaUrl ?: ""
