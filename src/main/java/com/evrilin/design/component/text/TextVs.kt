/*
 * Holds the text value to show, plus an optional payload.
 */
package com.evrilin.design.component.text

import com.evrilin.design.base.ViewState
import com.evrilin.design.value.TextValue

data class TextVs(
    override val payload: Any? = null,
    val value: TextValue
) : ViewState
