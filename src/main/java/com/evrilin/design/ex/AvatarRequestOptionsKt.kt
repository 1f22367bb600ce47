/*
 * Builds Glide avatar options that crop the image to a circle and draw a 2-pixel ring in the
 * theme's control highlight color, either as new RequestOptions or on an existing RequestBuilder.
 */
package com.evrilin.design.ex

import android.content.Context
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R

fun avatarRequestOptions(context: Context): RequestOptions {
    return RequestOptions()
        .transform(CropCircleWithBorderTransformation(2f, context.getColor(R.color.color_control_highlight)))
}

fun <T : Any?> RequestBuilder<T>.avatarRequestOptions(context: Context): RequestBuilder<T> {
    return this
        .transform(CropCircleWithBorderTransformation(2f, context.getColor(R.color.color_control_highlight)))
}
