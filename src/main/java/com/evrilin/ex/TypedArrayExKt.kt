/*
 * Loads a font resource when the index holds a resource id above zero and ResourcesCompat returns
 * a font. Otherwise fallback builds a Typeface from the attribute's string and defStyle.
 */
package com.evrilin.ex

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

fun TypedArray.getFont(
    context: Context,
    index: Int,
    defStyle: Int = 0,
    fallback: (fontFamily: String?, style: Int) -> Typeface = { fontFamily, style -> Typeface.create(fontFamily, style) }
): Typeface {
    return getResourceId(index, 0)
        .takeIf { it > 0 }
        ?.let { ResourcesCompat.getFont(context, it) }
        ?: fallback(getString(index), defStyle)
}
