package com.evrilin.ui.conversation.contenttype.tags.vs

import com.evrilin.common.presentation.vs.ColorStateValue
import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.TextStyle
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.common.presentation.vs.toImageValue
import com.evrilin.common.presentation.vs.toTextValueResource

/*
 * The value builders under the parameter names the message-tag items use (TagItemVs.kt):
 * colorState is the state colour list, textStyle the text's style. Each hands on to the builder
 * of common.presentation.vs.
 */

internal fun TextStyle(colorState: ColorStateValue): TextStyle = TextStyle(colorStateList = colorState)

internal fun Int.toImageValue(colorState: ColorStateValue): ImageValue = toImageValue(tintStateList = colorState)

internal fun Int.toTextValueResource(textStyle: TextStyle): TextValue.Resource = toTextValueResource(style = textStyle)
