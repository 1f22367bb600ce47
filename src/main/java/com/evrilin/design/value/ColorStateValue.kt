/*
 * Helpers that turn color resource ids into a color, a ColorStateList or a Compose Color,
 * resolving resources through ContextCompat or, in Compose, through LocalContext.
 */
package com.evrilin.design.value

import android.content.Context
import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

fun Int.toColorStateValue() = ColorStateValue.Resource(this)

fun Context.colorSL(resId: Int): ColorStateList? = ContextCompat.getColorStateList(this, resId)

fun Context.colorSL(vararg statesToColors: Pair<IntArray, Int>): ColorStateList {
    // unzip splits the pairs into two parallel lists, so the states at index i pair with the color
    // at index i. Each color is a resource id that color() resolves.
    val (states, colors) = statesToColors.unzip()
    return ColorStateList(states.toTypedArray(), colors.map { color(it) }.toIntArray())
}

fun Context.color(resId: Int): Int = ContextCompat.getColor(this, resId)

@Composable
fun Color.Companion.ofColorValue(colorValue: ColorValue) = Color(colorValue.getColor(LocalContext.current))
