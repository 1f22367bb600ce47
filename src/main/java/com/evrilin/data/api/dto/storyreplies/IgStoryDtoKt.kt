package com.evrilin.data.api.dto.storyreplies

import com.evrilin.ui.automations.base.data.toIgTimestamp
import com.evrilin.ui.automations.storyreplies.selectstory.domain.IgStoryBo
import java.util.Locale
import media.MediaType

/**
 * A story as the story picker shows it. A null or unknown media type reads as OTHER; the preview is the thumbnail, else
 * the media itself, else empty; the timestamp is parsed as Instagram writes it (0 when it can't be read).
 */
fun IgStoryDto.toBo(): IgStoryBo = IgStoryBo(
    id = id,
    mediaType = when (mediaType?.uppercase(Locale.ROOT)) {
        "IMAGE" -> MediaType.IMAGE
        "VIDEO" -> MediaType.VIDEO
        else -> MediaType.OTHER
    },
    mediaUrl = thumbnailUrl ?: mediaUrl ?: "",
    timestamp = timestamp.toIgTimestamp(),
)
