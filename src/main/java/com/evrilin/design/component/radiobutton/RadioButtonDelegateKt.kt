/*
 * Copies a RadioButtonVs's enabled and checked flags onto a RadioButton.
 */
@file:JvmName("RadioButtonDelegateKt")

package com.evrilin.design.component.radiobutton

import android.widget.RadioButton

fun RadioButton.bindVs(state: RadioButtonVs) = apply {
    isEnabled = state.isEnabled
    isChecked = state.isChecked
}
