/*
 * Holds card content as immutable data, with every field nullable and the image described by a
 * nested type.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.base

import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

data class ObraVio(
    val title: String?,
    val subTitle: String?,
    val keyboard: ImmutableList<String>? = null,
    val image: CardImageVs? = null,
    val meta: MessageMetaVs? = null,
) {
    /**
     * Only url is required; size and aspect ratio default to null.
     */
    data class CardImageVs(
        val url: String,
        val size: ImageSizeDto? = null,
        val aspectRatio: CardImageAR? = null,
    )
}
