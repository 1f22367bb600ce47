/*
 * Draws an icon's background from an IconBackground by turning its color into a Compose Color and
 * its shape into a Compose Shape.
 */
package com.evrilin.design.compose.compatibility.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.icon.IconBackground
import com.evrilin.design.component.icon.IconColorBackground

fun Modifier.iconBackground(background: IconBackground?) =
    composed {
        // composed lets this modifier read LocalContext to resolve the color.
        val context = LocalContext.current
        // Only IconColorBackground draws; null or other subtypes return the modifier unchanged.
        when (background) {
            is IconColorBackground -> this.background(
                Color(background.color.getColor(context)),
                background.shape.toComposableShape()
            )
            else -> this
        }
    }


private fun Shape.toComposableShape(): androidx.compose.ui.graphics.Shape =
    when (this) {
        // ROUNDED becomes a full circle, not a rounded rectangle.
        Shape.ROUNDED -> CircleShape
        Shape.RECTANGULAR -> RectangleShape
    }
