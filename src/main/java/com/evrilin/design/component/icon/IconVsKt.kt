/*
 * Binds an IconVs to an ImageView: the image first, even for a null state, then any background by
 * its subclass.
 */
@file:JvmName("IconVsKt")

package com.evrilin.design.component.icon

import android.widget.ImageView

import com.evrilin.design.ex.bindBgColorValue
import com.evrilin.design.ex.bindBgImageValue
import com.evrilin.design.value.bindImageValue

fun ImageView.bindVs(vs: IconVs?, goneOnNullValue: Boolean = false) {
    bindImageValue(vs?.value, goneOnNullValue)
    // A null state or background keeps the existing background.
    vs?.background?.let { background ->
        when (background) {
            is IconColorBackground -> bindBgColorValue(background.color)
            is IconDrawableBackground -> bindBgImageValue(background.value)
        }
    }
}
