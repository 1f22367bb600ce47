/*
 * Sets a Toolbar navigation icon from a URL, a drawable resource or nothing. For a URL, a Glide
 * target sized to the navigation icon dimension receives the loaded image and applies it when it
 * is ready.
 */
package com.evrilin.ex

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evrilin.R
import com.evrilin.android.ex.dimenPx
import com.evrilin.design.value.ImageValue

fun Toolbar.setNavigationIcon(
        imageUri: String?,
        @DrawableRes placeholderResId: Int
) {
    val placeholderDrawable = AppCompatResources.getDrawable(context, placeholderResId)
    val size = dimenPx(R.dimen.navigation_icon_size)
    // The target is square, size by size pixels, from R.dimen.navigation_icon_size.
    val target = object : CustomTarget<Drawable>(size, size) {
        override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
        ) = setNavigationIcon(resource)

        // Does nothing, so clearing the request leaves the current icon in place.
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
    loadAvatar(imageUri, target, placeholderDrawable)
}

fun Toolbar.setNavigationIcon(
        icon: ImageValue?,
        @DrawableRes placeholderResId: Int
) {
    // A URL goes to the loader above with the placeholder; NoImage and null both clear the
    // navigation icon.
    when (icon) {
        is ImageValue.Url -> setNavigationIcon(icon.url, placeholderResId)
        is ImageValue.Resource -> setNavigationIcon(icon.id)
        ImageValue.NoImage, null -> setNavigationIcon(null)
    }
}
