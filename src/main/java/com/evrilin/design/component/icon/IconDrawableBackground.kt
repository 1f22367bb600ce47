/*
 * Icon background taken from an image resource, applied through bindBgImageValue.
 */
package com.evrilin.design.component.icon

import com.evrilin.design.value.ImageValue

data class IconDrawableBackground(
    val value: ImageValue.Resource
) : IconBackground()
