/*
 * Returns tinted drawables through DrawableCompat so tinting also works on older platform
 * versions. Each variant mutates the drawable, wraps it, then applies either one color with a
 * blend mode or a color state list.
 */
package com.evrilin.android.ex

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * mutate keeps the tint from reaching other drawables that share the same constant state; SRC_IN
 * is the default tint mode, so setTintMode runs only for another mode.
 */
fun Drawable.withTint(@ColorInt tint: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable =
    DrawableCompat.wrap(mutate()).also {
        DrawableCompat.setTint(it, tint)
        if (mode != PorterDuff.Mode.SRC_IN) {
            DrawableCompat.setTintMode(it, mode)
        }
    }

/**
 * A null list clears the tint on the wrapper.
 */
fun Drawable.withTint(sl: ColorStateList?): Drawable =
    DrawableCompat.wrap(mutate()).also {
        DrawableCompat.setTintList(it, sl)
    }
