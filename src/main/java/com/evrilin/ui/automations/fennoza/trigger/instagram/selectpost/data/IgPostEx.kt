/*
 * Maps the post DTO to the parcelable IgPostBo, turning the media-type text into an enum and the
 * timestamp text into epoch milliseconds.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.data

import com.evrilin.data.api.dto.flow.IgPostDto
import com.evrilin.data.api.dto.flow.postMediaUrl
import com.evrilin.ex.parse
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain.IgPostBo

fun IgPostDto.toBo(): IgPostBo {
    return with(this) {
        IgPostBo(
            id = id,
            mediaType = mediaType.toIgPostMediaType(),
            mediaUrl = postMediaUrl,
            permalink = permalink,
            timestamp = timestamp.toIgTimestamp(),
            rawData = rawData,
            commentsCount = commentsCount,
            likesCount = likesCount,
            caption = caption,
        )
    }
}

fun String?.toIgPostMediaType(): IgPostBo.MediaType {
    // Matching ignores case through uppercase, so "image" gives IMAGE, while null or any unlisted
    // value such as "reel" gives OTHER.
    return when (this?.uppercase()) {
        "CAROUSEL_ALBUM" -> IgPostBo.MediaType.CAROUSEL
        "IMAGE" -> IgPostBo.MediaType.IMAGE
        "VIDEO" -> IgPostBo.MediaType.VIDEO
        else -> IgPostBo.MediaType.OTHER
    }
}

/**
 * Null input, or text that parse returns null for, yields 0, so an unparseable time looks the same
 * as epoch zero.
 */
fun String?.toIgTimestamp(): Long {
    return this?.let {
        it.parse("yyyy-MM-dd'T'HH:mm:ssZ")?.time
    } ?: 0
}
