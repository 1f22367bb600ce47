/*
 * Helpers that flip an EvroLin's checked flag and apply the state to any CompoundButton.
 */
@file:JvmName("EvroLinKt")

package com.evrilin.design.component.switcher

import android.view.View
import android.widget.CompoundButton

fun EvroLin.toggle(): EvroLin {
    return this.copy(isChecked = !this.isChecked)
}

/**
 * By default a null state hides the view; with goneOnNullValue false the view stays visible but
 * becomes disabled and unchecked.
 */
fun CompoundButton.bindVs(viewState: EvroLin?, goneOnNullValue: Boolean = true) {
    if (viewState == null && goneOnNullValue) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    if (viewState?.isEnabled != isEnabled) {
        isEnabled = viewState?.isEnabled ?: false
    }
    if (viewState?.isChecked != isChecked) {
        isChecked = viewState?.isChecked ?: false
    }
}
