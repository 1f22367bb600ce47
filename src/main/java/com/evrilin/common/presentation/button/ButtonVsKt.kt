/*
 * Applies a ButtonVs to a TextView or a MaterialButton. A null state leaves the view untouched.
 * Null background, tint or icon fields keep the view's current values instead of clearing them.
 * Only the MaterialButton version sets the start icon, and neither version applies id or payload.
 */
@file:JvmName("ButtonVsKt")

package com.evrilin.common.presentation.button

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.evrilin.design.ex.bindBgImageValue
import com.evrilin.design.value.bindTextValue

fun TextView.bindButtonVs(vs: ButtonVs?) {
    vs?.let {
        isEnabled = vs.isEnabled

        bindTextValue(vs.text)

        vs.background?.let(this::bindBgImageValue)

        // getColorSL resolves the tint against the view's own context.
        vs.backgroundTint?.let { backgroundTintList = it.getColorSL(context) }
    }
}

/**
 * Same steps as the TextView version, plus the optional start icon.
 */
fun MaterialButton.bindButtonVs(vs: ButtonVs?) {
    vs?.let {
        isEnabled = vs.isEnabled

        bindTextValue(vs.text)

        vs.background?.let(this::bindBgImageValue)

        vs.backgroundTint?.let { backgroundTintList = it.getColorSL(context) }

        vs.iconStart?.let { iconStart ->
            icon = ContextCompat.getDrawable(context, iconStart.id)
            // Places the icon at the start of the text rather than at the start of the button.
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        }
    }
}
