/*
 * Assignable `ImageView` properties that set an image or background from a resource, drawable or
 * bitmap. Only `imageDrawable` can be read. The other getters are hidden from Kotlin with
 * `DeprecationLevel.HIDDEN`, so a read does not compile, and they throw if reached anyway.
 */
package com.evrilin.android.ex

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlin.DeprecationLevel

@set:DrawableRes
var ImageView.imageResource: Int
    /**
     * Kotlin requires a getter for a `var`; hiding it keeps the property write-only for Kotlin
     * callers.
     */
    @Deprecated("Property does not have a getter", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setImageResource(value)

@set:DrawableRes
var ImageView.backgroundResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setBackgroundResource(value)

var ImageView.imageDrawable: Drawable?
    get() = drawable
    set(value) = setImageDrawable(value)

var ImageView.imageBitmap: Bitmap
    @Deprecated("Property does not have a getter", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setImageBitmap(value)
