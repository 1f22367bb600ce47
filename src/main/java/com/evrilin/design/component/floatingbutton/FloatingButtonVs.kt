/*
 * Describes a floating button's state: a required icon resource, optional text and payload,
 * enabled by default.
 */
package com.evrilin.design.component.floatingbutton

import com.evrilin.design.base.ViewState
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class FloatingButtonVs(
    override val payload: Any? = null,
    val text: TextValue? = null,
    val icon: ImageValue.Resource,
    val enabled: Boolean = true,
) : ViewState
