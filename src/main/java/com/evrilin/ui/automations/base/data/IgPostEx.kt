/*
 * Maps Instagram post DTOs into the IgPostBo domain model, turning the media type string into an
 * enum and the timestamp string into a Long.
 */
package com.evrilin.ui.automations.base.data

import com.evrilin.data.api.dto.flow.IgPostDto
import com.evrilin.data.api.dto.flow.postMediaUrl
import com.evrilin.ex.parse
import com.evrilin.ui.automations.base.domain.IgPostBo

internal fun IgPostDto.toBo(): IgPostBo {
    return IgPostBo(
        id = id, mediaType = mediaType.toIgPostMediaType(), mediaUrl = postMediaUrl,
        permalink = permalink,
        timestamp = timestamp.toIgTimestamp(),
        caption = caption,
        commentsCount = commentsCount,
        likesCount = likesCount,
        rawData = rawData
    )
}

/**
 * Case is ignored, so "video" gives VIDEO; null or any value not listed, such as "REELS", gives
 * OTHER.
 */
internal fun String?.toIgPostMediaType(): IgPostBo.MediaType {
    return when (this?.uppercase()) {
        "IMAGE" -> IgPostBo.MediaType.IMAGE
        "VIDEO" -> IgPostBo.MediaType.VIDEO
        "CAROUSEL_ALBUM" -> IgPostBo.MediaType.CAROUSEL
        else -> IgPostBo.MediaType.OTHER
    }
}

/**
 * A null string, or a null result from parse, yields 0L.
 */
internal fun String?.toIgTimestamp(): Long {
    return this?.parse("yyyy-MM-dd'T'HH:mm:ssZ")?.time ?: 0L
}
