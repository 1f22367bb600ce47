/*
 * Immutable radio button view state: optional payload, enabled flag and checked flag.
 */
package com.evrilin.design.component.radiobutton

import com.evrilin.design.base.ViewState

data class RadioButtonVs(
    override val payload: Any? = null,
    val isEnabled: Boolean = true,
    val isChecked: Boolean = false,
) : ViewState
