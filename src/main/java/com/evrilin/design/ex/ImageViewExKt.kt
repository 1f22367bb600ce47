/*
 * Binds backgrounds onto an ImageView from color values or IconBackground models. A color
 * background becomes a ShapeDrawable, oval or rectangle depending on the button shape, and is
 * tinted with the color. A drawable background loads its resource and then applies alpha and tint.
 * A null or unknown background clears it with resource 0.
 */
package com.evrilin.design.ex

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape
import android.widget.ImageView
import com.evrilin.design.component.icon.IconBackground
import com.evrilin.design.component.icon.IconColorBackground
import com.evrilin.design.component.icon.IconDrawableBackground
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.toColorSL
import com.evrilin.design.component.button.Shape as ButtonShape

@Suppress("DEPRECATION")
fun ImageView.bindBgColorValue(viewState: ColorValue) {
    setBackgroundColor(viewState.getColor(context))
}

/**
 * Changes background of the image view
 * [iconBackground] - icon background
 */
fun ImageView.bindIconBackground(iconBackground: IconBackground?) {
    when (iconBackground) {
        is IconColorBackground -> {
            background = ShapeDrawable(iconBackground.shape.toDrawableShape())
            // The shape drawable has no color of its own, so the tint list supplies its fill.
            backgroundTintList = iconBackground.color.toColorSL(context)
        }
        is IconDrawableBackground -> {
            iconBackground.value.apply {
                setBackgroundResource(id)
                // mutate keeps the alpha change from affecting other users of the same drawable
                // resource.
                background.mutate().alpha = alpha
                // A null tint clears any background tint list left from a previous binding.
                setBackgroundTintList(getTintSL(context))
            }
        }
        else -> setBackgroundResource(0)
    }
}

private fun ButtonShape.toDrawableShape(): Shape {
    return when (this) {
        // ROUNDED maps to an oval, which is a circle only when the view is square.
        ButtonShape.ROUNDED -> OvalShape()
        ButtonShape.RECTANGULAR -> RectShape()
    }
}
