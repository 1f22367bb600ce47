/*
 * Icon background given by a color value and a button shape.
 */
package com.evrilin.design.component.icon

import com.evrilin.design.component.button.Shape
import com.evrilin.design.value.ColorValue

data class IconColorBackground(
    val color: ColorValue,
    val shape: Shape
) : IconBackground()
