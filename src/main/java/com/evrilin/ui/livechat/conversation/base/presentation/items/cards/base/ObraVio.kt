/*
 * Holds the view state of one card message: its id, an optional title and subtitle, optional
 * keyboard labels, an image and meta. The extension below builds the text shown in the text menu
 * from the title and subtitle.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base

import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.domain.entity.CardImageAR
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

data class ObraVio(
    val messageId: Long,
    val title: String?,
    val subTitle: String?,
    val keyboard: ImmutableList<String>? = null,
    val image: CardImageVs? = null,
    val meta: MessageMetaVs? = null,
) {

    data class CardImageVs(
        val url: String,
        val size: ImageSizeDto? = null,
        val aspectRatio: CardImageAR? = null
    )
}

fun ObraVio.toTextMenuContent(): TextValue2 {
    // Title goes before subtitle with a newline as separator, and either of them may be null.
    return TextValue2.CombinedTextValue(*arrayOf(title, subTitle), separator = "\n")
}
