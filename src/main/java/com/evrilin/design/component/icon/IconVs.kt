/*
 * Icon state: a required image resource, an optional background and an optional payload.
 */
package com.evrilin.design.component.icon

import com.evrilin.design.base.ViewState
import com.evrilin.design.value.ImageValue

data class IconVs(
    override val payload: Any? = null,
    val value: ImageValue.Resource,
    val background: IconBackground? = null
) : ViewState
