/*
 * View state for a date separator item, holding its label and an id that defaults to randomId().
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.date

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class DateItemVs(
    override val id: String = randomId(),
    val text: TextValue2,
) : ItemVs2
