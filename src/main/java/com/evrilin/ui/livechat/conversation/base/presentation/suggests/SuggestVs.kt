/*
 * Defines the rows of the suggestion list. Each item carries display text, its payload, colour and
 * background resource ids, and an optional icon with tint; a single shared object serves as the
 * separator.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.suggests

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.suggest.domain.SuggestPayload

sealed class SuggestVs(override val id: String) : ItemVs2 {

    data class Item(
        override val id: String,
        val text: TextValue2,
        val payload: SuggestPayload,
        @ColorRes val textColor: Int,
        @DrawableRes val background: Int,
        @ColorRes val borderColor: Int,
        @DrawableRes val icon: Int? = null,
        @ColorRes val iconTint: Int? = null,
    ) : SuggestVs(id = id)

    /**
     * A single object with a fixed id, so every separator row shares the id "separator".
     */
    object Separator : SuggestVs(id = "separator")
}
