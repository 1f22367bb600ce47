/*
 * Converts domain Instagram posts, alone or inside a ContentBo state, into the display types used
 * on screen.
 */
package com.evrilin.ui.automations.base.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.base.domain.IgPostBo

/**
 * Loading and Error pass through unchanged; only Data has its list mapped item by item and wrapped
 * as an ImmutableList.
 */
fun ContentBo<List<IgPostBo>>.toVs(): ContentBo<ImmutableList<IgPostVs>> = when (this) {
    ContentBo.Loading -> ContentBo.Loading
    is ContentBo.Error -> this
    is ContentBo.Data -> ContentBo.Data(this.value.map { it.toVs() }.asImmutable())
}

fun IgPostBo.toVs(): IgPostVs = IgPostVs(
    id = id,
    mediaUrl = mediaUrl,
    mediaType = when (mediaType) {
        IgPostBo.MediaType.CAROUSEL -> IgPostVs.MediaType.Carousel
        IgPostBo.MediaType.IMAGE -> IgPostVs.MediaType.Image
        IgPostBo.MediaType.VIDEO -> IgPostVs.MediaType.Video
        IgPostBo.MediaType.OTHER -> IgPostVs.MediaType.Other
    }
)
