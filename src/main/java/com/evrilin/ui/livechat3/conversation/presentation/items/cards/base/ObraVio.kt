/*
 * Card data keyed by messageId: title and subTitle must be passed but may be null, while keyboard,
 * image and meta default to null. The nested image type needs only a url.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.cards.base

import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

data class ObraVio(
    val messageId: Long,
    val title: String?,
    val subTitle: String?,
    val keyboard: ImmutableList<String>? = null,
    val image: CardImageVs? = null,
    val meta: MessageMetaVs? = null
) {
    data class CardImageVs(
        val url: String,
        val size: ImageSizeDto? = null,
        val aspectRatio: CardImageAR? = null
    )
}
