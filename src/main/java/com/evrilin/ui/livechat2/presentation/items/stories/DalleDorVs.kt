/*
 * Holds title and subtitle text for display, plus meta, which defaults to null, and a bot flag,
 * which defaults to false.
 */
package com.evrilin.ui.livechat2.presentation.items.stories

import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

data class DalleDorVs(
    val title: TextValue,
    val subtitle: TextValue,
    val meta: MessageMetaVs? = null,
    val isBot: Boolean = false,
)
