package com.evrilin.ex

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.evrilin.android.ex.withTint as tinted

/** A tinted copy of the drawable, as com.evrilin.android.ex.withTint. */
fun Drawable.withTint(@ColorInt tint: Int): Drawable = tinted(tint)
