/*
 * Helpers that wrap raw ints or strings in ColorValue and ColorStateValue, and that resolve a
 * ColorValue for views or into a ColorStateList.
 */
@file:JvmName("ColorValueKt")

package com.evrilin.common.presentation.vs

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.evrilin.ex.toColorSL

/**
 * Resolves the color with the given context first, then hands the resulting int to the Int
 * toColorSL extension.
 */
fun ColorValue.toColorSL(context: Context): ColorStateList {
    return getColor(
        context
    ).toColorSL()
}

/**
 * The receiver annotations only document which kind of int each helper expects; nothing converts
 * between a resource id and a color int.
 */
fun @receiver:ColorRes Int.toColorValueResource() = ColorValue.Resource(this)
fun @receiver:ColorInt Int.toColorValue() = ColorValue.Color(this)
fun @receiver:ColorRes Int.toColorStateValueResource() = ColorStateValue.Resource(this)
fun String.toColorValueHex() = ColorValue.Hex(this)

fun View.setBackgroundColorValue(color: ColorValue) {
    setBackgroundColor(color.getColor(context))
}
