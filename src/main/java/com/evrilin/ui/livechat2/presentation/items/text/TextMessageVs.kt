/*
 * Holds the display values for one text message item: background color, text, an optional meta
 * line and an optional status icon resource.
 */
package com.evrilin.ui.livechat2.presentation.items.text

import com.evrilin.common.presentation.vs.ColorValue
import com.evrilin.common.presentation.vs.TextValue

data class TextMessageVs(
    val backgroundColor: ColorValue,
    val text: TextValue,
    val meta: TextValue? = null,
    val statusIconRes: Int? = null
)
