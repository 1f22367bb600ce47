/*
 * Resolves theme attributes to a raw TypedValue, a color int or a drawable. Each one throws
 * IllegalArgumentException when the attribute cannot be resolved, and color also throws when the
 * value is not a color.
 */
package com.evrilin.ex

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * resolveAttribute is called with resolveRefs set to true, so references are followed and the
 * value holds the final data rather than a reference.
 */
fun Resources.Theme.attr(@AttrRes resId: Int): TypedValue {
    return TypedValue().also { value ->
        require(resolveAttribute(resId, value, true)) { "Failed to resolve attribute: $resId" }
    }
}

@ColorInt
fun Resources.Theme.color(@AttrRes resId: Int): Int = this.attr(resId).let { value ->
    when (value.type) {
        in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> {
            value.data
        }
        else -> throw IllegalArgumentException("Attribute value type is not a color: $resId")
    }
}

fun Resources.Theme.drawable(@AttrRes resId: Int): Drawable {
    return this.attr(resId).let { getDrawable(it.resourceId) }
}
