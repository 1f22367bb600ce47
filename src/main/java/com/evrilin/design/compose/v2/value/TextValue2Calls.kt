package com.evrilin.design.compose.v2.value

import android.content.Context
import androidx.annotation.StringRes

/** Call form `toTextValueResource(R.string.x, args)` of [Int.toTextValueResource], as the decompiled screens write it. */
fun toTextValueResource(@StringRes id: Int, vararg formatArgs: Any): TextValue2.Resource = id.toTextValueResource(*formatArgs)

/** Call form `getString(text, context)` of [TextValue2.getString]. */
fun getString(value: TextValue2, context: Context): String = value.getString(context)
