/*
 * Data class holding a block button's view state: an optional payload, a resource icon and its
 * text.
 */
package com.evrilin.design.component.blockbutton

import com.evrilin.design.base.ViewState
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class BlockButtonVs(
    override val payload: Any? = null,
    val icon: ImageValue.Resource,
    val text: TextValue,
) : ViewState
