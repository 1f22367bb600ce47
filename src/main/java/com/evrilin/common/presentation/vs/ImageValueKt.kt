/*
 * Builds ImageValue instances from drawable ids or URL strings and binds them to an ImageView's
 * image or background. Resource values are set directly with an optional tint, Url values are
 * loaded through Glide, and null clears the view.
 */
@file:JvmName("ImageValueKt")

package com.evrilin.common.presentation.vs

import android.os.Build
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import android.graphics.drawable.Drawable

/**
 * Tints given as color resource ids are wrapped with toColorValueResource and
 * toColorStateValueResource, and a null id leaves that tint unset.
 */
fun @receiver:DrawableRes Int.toImageValue(
    @ColorRes tint: Int? = null,
    @ColorRes tintStateList: Int? = null,
): ImageValue = ImageValue.Resource(
    this, tint?.toColorValueResource(), tintStateList?.toColorStateValueResource()
)

fun @receiver:DrawableRes Int.toImageValue(tint: ColorValue): ImageValue = ImageValue.Resource(this, tint)
fun @receiver:DrawableRes Int.toImageValue(tintStateList: ColorStateValue): ImageValue = ImageValue.Resource(this, tintStateList = tintStateList)
fun String?.toImageValue(): ImageValue = ImageValue.Url(this)


fun ImageView.bindImageValue(
    viewState: ImageValue?,
    urlOptions: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null
) {
    when (viewState) {
        is ImageValue.Resource -> {
            setImageResource(viewState.id)
            // tint takes precedence, and tintStateList is used only when tint is absent or yields
            // null. With neither, the view keeps its existing imageTintList.
            val colorSL = viewState.tint?.toColorSL(context)
                ?: viewState.tintStateList?.getColorSL(context)
            if (colorSL != null) {
                imageTintList = colorSL
            }
        }
        is ImageValue.Url -> {
            // urlOptions can modify the Glide request before it loads; when it is null, the
            // request loads unchanged.
            Glide.with(this)
                .load(viewState.url)
                .let { urlOptions?.invoke(it) ?: it }
                .into(this)
        }
        null -> {
            setImageResource(0)
        }
    }
}

fun ImageView.bindBgImageValue(viewState: ImageValue?) {
    when (viewState) {
        is ImageValue.Resource -> {
            val drawableRes = viewState.id
            // Below API 24 the drawable is resolved through AppCompatResources instead of
            // setBackgroundResource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setBackgroundResource(drawableRes)
            } else {
                background = AppCompatResources.getDrawable(context, drawableRes)
            }

            // Only tint is applied here and tintStateList is ignored; a Url leaves the background
            // untouched.
            if (viewState.tint != null) {
                backgroundTintList = viewState.tint.toColorSL(context)
            }
        }

        is ImageValue.Url -> Unit

        null -> {
            setBackgroundResource(0)
        }
    }
}
