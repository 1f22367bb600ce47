/*
 * Holds Glide loading settings: request options read during composition, plus a content scale.
 */
package com.evrilin.design.component.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.request.RequestOptions

interface GlideModifier {
    val requestOptions: @Composable (() -> RequestOptions)
    val contentScale: ContentScale

    /**
     * The companion delegates to the defaults, so plain GlideModifier works as a starting value.
     */
    companion object : GlideModifier by GlideModifierImpl()
}
