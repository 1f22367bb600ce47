/*
 * Immutable state for one image: the main value, an optional background resource and an opaque
 * payload.
 */
package com.evrilin.design.component.image

import com.evrilin.design.base.ViewState
import com.evrilin.design.value.ImageValue

data class ImageVs(
    override val payload: Any? = null,
    val value: ImageValue,
    val background: ImageValue.Resource? = null
) : ViewState
