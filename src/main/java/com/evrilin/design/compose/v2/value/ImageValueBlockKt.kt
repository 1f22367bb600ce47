/*
 * Draws an ImageValue2 in Compose: drawable resources go through a painter, and URLs go through
 * Glide with the given request options.
 */
@file:JvmName("ImageValueBlockKt")

package com.evrilin.design.compose.v2.value

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.evrilin.design.R
import com.evrilin.design.component.image.GlideModifier
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ImageValueBlock(
    modifier: Modifier = Modifier,
    state: ImageValue2,
    options: GlideModifier = GlideModifier,
    scale: ContentScale = ContentScale.Crop,
) {
    // Only the Resource branch uses scale; the Url branch reads contentScale from options, so
    // scale has no effect on URL images.
    when (state) {
        is ImageValue2.Resource -> Image(
            painter = painterResource(state.id),
            contentDescription = "",
            modifier = modifier,
            contentScale = scale,
        )
        is ImageValue2.Url -> GlideImage(
            imageModel = state.value,
            modifier = modifier,
            requestOptions = options.requestOptions,
            contentScale = options.contentScale,
            previewPlaceholder = R.drawable.ic_avatar_placeholder,
        )
    }
}
