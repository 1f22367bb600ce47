/*
 * Reads styled attribute values from a TypedArray and turns them into enum constants, mapped
 * values or typefaces, falling back to a default when nothing usable is stored.
 */
package com.evrilin.android.ex

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface

import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Treats the stored int as an ordinal. For an enum with 3 constants, 2 gives the third constant,
 * while 5 or a missing value (-1) gives default.
 */
inline fun <reified T : Enum<T>> TypedArray.attributeToEnum(index: Int, default: T): T {
    val i = getInt(index, -1)
    return if (i >= 0 && i < enumValues<T>().size) enumValues<T>()[i] else default
}

/**
 * Any non-negative value goes to mapper unchecked, so mapper must handle out-of-range input
 * itself.
 */
fun <T> TypedArray.attributeTo(index: Int, mapper: (Int) -> T, default: T): T {
    val i = getInt(index, -1)
    return if (i >= 0) mapper(i) else default
}

fun TypedArray.getFont(
    context: Context,
    @StyleableRes index: Int,
    defStyle: Int = Typeface.NORMAL,
    fallback: (String?, Int) -> Typeface? = Typeface::create
): Typeface? {
    // A result of 0 means the attribute holds no font resource.
    val fontResId = getResourceId(index, 0)
    return when {
        // If there is no resource id, or the font cannot be loaded, the attribute's string value
        // and defStyle go to fallback.
        fontResId > 0 -> ResourcesCompat.getFont(context, fontResId)
        else -> null
    } ?: fallback(getString(index), defStyle)
}
