package com.evrilin.ex

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evrilin.design.value.colorSL as statesColorSL

/** The color state list resource [resId]; throws if the resource holds none. */
fun Context.colorSL(@ColorRes resId: Int): ColorStateList =
    requireNotNull(ContextCompat.getColorStateList(this, resId)) { "No color state list for $resId" }

/** A color state list of state sets and the color resources they map to, in order. */
fun Context.colorSL(vararg statesToColors: Pair<IntArray, Int>): ColorStateList = statesColorSL(*statesToColors)

/** A single-color state list of this ARGB color. */
fun @receiver:ColorInt Int.toColorSL(): ColorStateList = ColorStateList.valueOf(this)
