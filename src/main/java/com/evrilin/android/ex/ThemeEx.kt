/*
 * Resolves theme attributes to raw values, colors or drawables, and each lookup fails with an
 * exception instead of returning an unresolved value.
 */
package com.evrilin.android.ex

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

fun Resources.Theme.attr(resId: Int): TypedValue {
    val tv = TypedValue()
    // require throws IllegalArgumentException when the theme lacks the attribute; passing true
    // follows references to their final value.
    require(resolveAttribute(resId, tv, true)) { "Failed to resolve attribute: $resId" }
    return tv
}

fun Resources.Theme.color(resId: Int): Int {
    val tv = attr(resId)
    // Only the color-int type range is accepted, so an attribute that points to a color resource
    // reference fails here.
    require(tv.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) { "Attribute value type is not a color: $resId" }
    return tv.data
}

fun Resources.Theme.drawable(resId: Int): Drawable? {
    // Uses the resolved resourceId, so the attribute must reference a drawable resource.
    return getDrawable(attr(resId).resourceId)
}
