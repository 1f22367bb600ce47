/*
 * Carries a date row's text as an ItemVs2, with a random id unless one is passed.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.date

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class DateItemVs(
    override val id: String = randomId(),
    val text: TextValue2,
) : ItemVs2
