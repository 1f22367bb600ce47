package com.evrilin.common.presentation.infobanner

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.evrilin.R
import com.evrilin.design.component.button.ButtonView
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.bindImageValue
import com.evrilin.design.value.bindTextValue
import com.evrilin.widget.InfoView

/** Sets the listener the action button calls (InfoView.actionClickListener). */
fun InfoView.setActionClickListener(listener: (InfoView) -> Unit) {
    actionClickListener = listener
}

/** Sets the listener the action icon calls (InfoView.actionIconClickListener). */
fun InfoView.setActionIconClickListener(listener: (InfoView) -> Unit) {
    actionIconClickListener = listener
}

/**
 * Shows the banner's state in the InfoView's own views (layout info_banner_view): icon, title,
 * subtitle, action button and action icon (each hidden when unset) on the banner background
 * tinted with the state's colour.
 */
fun InfoView.bindVs(vs: InfoBannerVs) {
    findViewById<ImageView>(R.id.iv_icon).bindImageValue(vs.icon, goneOnNullValue = true)
    findViewById<TextView>(R.id.tv_title).bindTextValue(vs.title)
    findViewById<TextView>(R.id.tv_subtitle).bindTextValue(vs.subtitle)
    val action = vs.actionButtonVs
    findViewById<ButtonView>(R.id.btn_action).apply {
        isVisible = action != null
        if (action != null) {
            setText(action.value.getText(context))
            setLoading(action.loading)
            isEnabled = action.enabled
        }
    }
    findViewById<ImageView>(R.id.iv_action).bindImageValue(vs.actionIcon, goneOnNullValue = true)
    backgroundTintList = ColorStateList.valueOf(context.getColor(vs.backgroundColor))
}

/** [bindImageValue] where a missing image keeps the view visible (isVisibleNonImage) or hides it. */
fun ImageView.bindImageValue(value: ImageValue?, isVisibleNonImage: Boolean) =
    bindImageValue(value, goneOnNullValue = !isVisibleNonImage)
