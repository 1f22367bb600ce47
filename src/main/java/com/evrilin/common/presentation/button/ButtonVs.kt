/*
 * Immutable view state for a button, with a required id and text and optional payload, background,
 * tint and start icon. Buttons are enabled by default, and the bindButtonVs extensions apply this
 * state to views.
 */
package com.evrilin.common.presentation.button

import com.evrilin.design.base.ViewState
import com.evrilin.design.value.ColorStateValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class ButtonVs(
    val id: String,
    override val payload: Any? = null,
    val text: TextValue,
    val background: ImageValue? = null,
    val backgroundTint: ColorStateValue? = null,
    val isEnabled: Boolean = true,
    val iconStart: ImageValue.Resource? = null
) : ViewState
