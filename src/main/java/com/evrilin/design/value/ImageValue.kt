/*
 * Builds ImageValue variants from resource ids or URL strings and binds them into an ImageView.
 * The resource overloads differ in how the tint is given: as color resource ids, or as ColorValue
 * and ColorStateValue objects. bindImageValue then picks a branch by variant and loads resources
 * directly and URLs through Glide.
 */
package com.evrilin.design.value

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Here tint and tintStateList are color resource ids, wrapped as Resource variants; null leaves
 * that tint unset.
 */
fun Int.toImageValue(
    tint: Int? = null,
    tintStateList: Int? = null,
    alpha: Int = 255,
) = ImageValue.Resource(
    id = this,
    tint = tint?.toColorValueResource(),
    tintStateList = tintStateList?.toColorStateValueResource(),
    alpha = alpha,
)

fun Int.toImageValue(
    tint: ColorValue? = null,
    alpha: Int = 255,
) = ImageValue.Resource(
    id = this,
    tint = tint,
    alpha = alpha,
)

fun Int.toImageValue(
    tintStateList: ColorStateValue,
    alpha: Int = 255,
) = ImageValue.Resource(
    id = this,
    tintStateList = tintStateList,
    alpha = alpha,
)

fun String?.toImageValue(): ImageValue = ImageValue.Url(this)

fun ImageView.bindImageValue(
    value: ImageValue?,
    goneOnNullValue: Boolean = false,
    urlOptions: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null,
) {
    when (value) {
        is ImageValue.Resource -> {
            // Visibility is set in each branch because an earlier null bind with goneOnNullValue
            // may have hidden the view.
            visibility = View.VISIBLE
            setImageResource(value.id)
            // The value runs from 0 to 255, where 255, the default above, is fully opaque.
            imageAlpha = value.alpha
            // NoColor clears any tint left from an earlier bind. Otherwise, a null result from
            // getTintSL leaves the existing tint unchanged.
            if (value.tint == ColorValue.NoColor) imageTintList = null
            else value.getTintSL(context)?.run { imageTintList = this }
        }
        is ImageValue.Url -> {
            visibility = View.VISIBLE
            Glide.with(this)
                .load(value.url)
                .run {
                    // Caller options, such as placeholders, are applied to the request before
                    // into() starts the load.
                    if (urlOptions != null) this.run(urlOptions) else this
                }
                .into(this)
        }
        is ImageValue.NoImage -> {
            visibility = View.VISIBLE
            setImageResource(android.R.color.transparent)
        }
        // With goneOnNullValue set, the view is hidden. Otherwise resource 0 clears the drawable
        // but keeps the current visibility.
        null -> if (goneOnNullValue) visibility = View.GONE else setImageResource(0)
    }
}
