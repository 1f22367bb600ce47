/*
 * Models the entries of a suggestion list. Each item carries its display text, a payload, colours
 * and an optional icon with tint, and one separator object with a fixed id is shared by every
 * list.
 */
package com.evrilin.ui.livechat3.conversation.presentation.suggests

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.suggest.domain.SuggestPayload

sealed class SuggestVs3(override val id: String) : ItemVs2 {

    data class Item(
        override val id: String,
        val text: TextValue2,
        val payload: SuggestPayload,
        val textColor: Int,
        val background: Int,
        val borderColor: Int,
        val icon: Int? = null,
        val iconTint: Int? = null,
    ) : SuggestVs3(id)

    object Separator : SuggestVs3("separator")
}
