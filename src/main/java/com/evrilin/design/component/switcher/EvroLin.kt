/*
 * Switch view state whose checked flag, unlike its enabled flag, is mutable.
 */
package com.evrilin.design.component.switcher

import com.evrilin.design.base.ViewState

data class EvroLin(
    override val payload: Any? = null,
    val isEnabled: Boolean = true,
    var isChecked: Boolean,
) : ViewState
