/*
 * Draws an ImageValue in Compose. URL values load through Glide using the GlideModifier settings,
 * and drawable resources are painted directly. Any other variant draws nothing.
 */
package com.evrilin.design.component.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.evrilin.design.R
import com.evrilin.design.value.ImageValue
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ImageValueBlock(
    modifier: Modifier = Modifier,
    state: ImageValue,
    glideModifier: GlideModifier = GlideModifier,
    scale: ContentScale = ContentScale.Crop
) {
    when (state) {
        is ImageValue.Url -> {
            // This branch does not use the scale parameter. contentScale comes from glideModifier,
            // and landscapist shows previewPlaceholder only in Compose previews.
            GlideImage(
                state.url,
                modifier = modifier,
                requestOptions = glideModifier.requestOptions,
                contentScale = glideModifier.contentScale,
                previewPlaceholder = R.drawable.ic_avatar_placeholder,
            )
        }
        is ImageValue.Resource -> {
            val painter = painterResource(
                id = state.id
            )

            Image(
                painter = painter,
                modifier = modifier.alpha(state.alpha / 255f),
                contentScale = scale,
                contentDescription = ""
            )
        }
        else -> {}
    }
}
