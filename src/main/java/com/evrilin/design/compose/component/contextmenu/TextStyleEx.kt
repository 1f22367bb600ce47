package com.evrilin.design.compose.component.contextmenu

import android.content.Context
import androidx.annotation.ColorInt
import com.evrilin.design.value.TextStyle

/** The text color this style sets, resolved for [context]; null when it sets none. */
@ColorInt
internal fun TextStyle.getColor(context: Context): Int? = color?.getColor(context)
