/*
 * Holds the values a card message is drawn from as an immutable data class, so equality and copies
 * come from these fields.
 */
package com.evrilin.ui.livechat2.presentation.items.cards.card

import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

/**
 * Only title and subTitle must be passed, and both may be null; every other field defaults to
 * null.
 */
data class CardMessageVs(
    val title: TextValue?,
    val subTitle: TextValue?,
    val keyboard: List<String>? = null,
    val meta: MessageMetaVs? = null,
    val image: ImageValue? = null,
    val imageSize: ImageSizeDto? = null,
    val aspectRatio: CardImageAR? = null,
    val backgroundColor: ColorValue? = null
)
