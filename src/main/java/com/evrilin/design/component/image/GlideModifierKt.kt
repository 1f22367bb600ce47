/*
 * Builder-style extensions return a new GlideModifierImpl that changes one setting and keeps the
 * other, so calls can chain from the companion defaults.
 */
package com.evrilin.design.component.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.request.RequestOptions

/**
 * Keeps the receiver's contentScale and replaces only the options lambda.
 */
fun GlideModifier.requestOptions(requestOptions: @Composable (() -> RequestOptions)): GlideModifier = GlideModifierImpl(
    requestOptions = requestOptions,
    contentScale = contentScale,
)

fun GlideModifier.contentScale(scale: ContentScale): GlideModifier = GlideModifierImpl(
    requestOptions = requestOptions,
    contentScale = scale
)
