package com.evrilin.ex

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The color state list resource [resId]; throws if the resource holds none. */
fun Context.colorSL(@ColorRes resId: Int): ColorStateList =
    requireNotNull(ContextCompat.getColorStateList(this, resId)) { "No color state list for $resId" }

/**
 * A color state list of state sets and the color resources they map to; the first state set that
 * matches wins, so the order is kept.
 */
fun Context.colorSL(vararg statesToColors: Pair<IntArray, Int>): ColorStateList = ColorStateList(
    statesToColors.map { it.first }.toTypedArray(),
    statesToColors.map { ContextCompat.getColor(this, it.second) }.toIntArray(),
)

/** A single-color state list of this ARGB color. */
fun @receiver:ColorInt Int.toColorSL(): ColorStateList = ColorStateList.valueOf(this)
