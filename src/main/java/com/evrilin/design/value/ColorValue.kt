/*
 * Converts ints and strings into ColorValue or ColorStateValue variants, and turns a ColorValue
 * back into a ColorStateList or Compose Color by resolving it with getColor(context).
 */
package com.evrilin.design.value

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * The result is a single-color list, so every state shows the same resolved color.
 */
fun ColorValue.toColorSL(context: Context): ColorStateList = getColor(context).toColorSL()

@SuppressLint("RestrictedApi")
fun Int.toColorSL(): ColorStateList = ColorStateList.valueOf(this)

fun Int.toColorValueResource() = ColorValue.Resource(this)

fun Int.toColorValue() = ColorValue.Color(this)

fun Int.toColorStateValueResource() = ColorStateValue.Resource(this)

/**
 * Wraps the string without checking it. The OrNull variant below returns null for a blank string
 * or for one that Color.parseColor rejects, because runCatching turns that exception into a
 * failure.
 */
fun String.toColorValueHex() = ColorValue.Hex(this)

/** Receiver is a hex color string, for example #FF8800 */
fun String.toColorValueHexOrNull(): ColorValue.Hex? = takeIf { it.isNotBlank() }
    ?.runCatching { Color.parseColor(this) }
    ?.map { toColorValueHex() }
    ?.getOrNull()

fun ColorValue.asComposeColor(context: Context): ComposeColor = ComposeColor(getColor(context))
