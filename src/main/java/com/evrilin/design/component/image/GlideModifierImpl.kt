/*
 * Supplies the default GlideModifier values: request options come from LocalGlideRequestOptions
 * when one is provided, or a new RequestOptions otherwise, and images crop.
 */
package com.evrilin.design.component.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.glide.LocalGlideRequestOptions

/**
 * The options lambda is composable because reading a CompositionLocal's current value needs
 * composition.
 */
internal data class GlideModifierImpl(
    override val requestOptions: @Composable (() -> RequestOptions) = {
        LocalGlideRequestOptions.current ?: RequestOptions()
    },
    override val contentScale: ContentScale = ContentScale.Crop
) : GlideModifier
