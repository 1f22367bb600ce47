/*
 * View state for one outgoing message bubble in a list.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.state

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2

data class OutMessageItemVs(
    override val id: String = randomId(),
    val text: TextValue2
) : ItemVs2
