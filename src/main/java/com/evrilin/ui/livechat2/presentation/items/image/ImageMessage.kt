/*
 * Shows a chat image message by working out a pixel box from the image's source width and height
 * with calculateSize. Glide loads the image into that box, and an optional meta bubble and an
 * optional loading indicator are stacked over it. The dp bounds are turned into pixels for the
 * sizing maths, and the result is turned back into dp for layout. The same pixel size is passed to
 * Glide's override, so the decoded bitmap matches the box on screen. The preview draws a sample
 * state that has meta and a loader at zero progress.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.ContentLoader
import com.evrilin.ui.livechat2.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaBubble
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun ImageMessage(
    modifier: Modifier = Modifier,
    state: ImageMessageVs,
    onImageClick: () -> Unit,
    onCancelLoadingClick: () -> Unit = {},
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // toInt truncates after the dp-to-pixel conversion, so at density 2.75 the bounds become
        // 198 and 605 pixels.
        val density = LocalDensity.current
        val size = with(density) {
            calculateSize(
                minTargetSize = ImageMessageDefaults.minSize.toPx().toInt(),
                maxTargetSize = ImageMessageDefaults.maxSize.toPx().toInt(),
                sourceWidth = state.imageWidth,
                sourceHeight = state.imageHeight,
                minAspectRatio = ImageMessageDefaults.minAspectRatio,
                maxAspectRatio = ImageMessageDefaults.maxAspectRatio
            )
        }
        // The image gets exactly the computed footprint, converted back to dp, and the 12dp
        // rounded clip applies to that footprint.
        val imageModifier = Modifier
            .width(width = with(density) { size.width.toDp() })
            .height(height = with(density) { size.height.toDp() })
            .clip(RoundedCornerShape(12.dp))
        // override decodes at the displayed pixel size. centerCrop fills the box, cropping the
        // image when its aspect ratio was clamped, and the ripple click covers the clipped area.
        GlideImage(
            imageModel = state.imageUrl,
            modifier = imageModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(true),
                onClick = onImageClick,
            ),
            requestOptions = {
                RequestOptions()
                    .centerCrop()
                    .override(size.width, size.height)
            },
            placeHolder = ColorPainter(EvriLinTheme.colorPalettes.neutral100),
            previewPlaceholder = R.drawable.img_keywords
        )
        // The meta bubble is drawn above the image in the bottom-end corner with 8dp inset, and
        // only when meta is present.
        if (state.meta != null) {
            EvriLinTheme(false) {
                MessageMetaBubble(
                    state.meta,
                    modifier = Modifier
                        .padding(all = 8.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }
        // The loader is centred over the image while loadingState is non-null. Its click calls
        // onCancelLoadingClick, which does nothing by default.
        if (state.loadingState != null) {
            ContentLoader(
                modifier = Modifier.align(Alignment.Center),
                state = state.loadingState,
                onClick = onCancelLoadingClick
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
internal fun ImageMessagePreview() {
    EvriLinTheme {
        ImageMessage(
            state = ImageMessageVs(
                imageWidth = 420,
                imageHeight = 400,
                imageUrl = "https://ia.media-imdb.com/images/M/MV5BMzE2NmM5YmUtOGU3YS00YWEyLWE3ZjMtYTBhNmFmZDdiMzNjXkEyXkFqcGdeQXVyNDE2NTc3NDU@._V1_UY268_CR14,0,182,268_AL_.jpg",
                meta = MessageMetaVs(text = "12:00", statusIcon = R.drawable.ic_duble_tick),
                loadingState = ContentLoaderState.LoadingProgress(0f)
            ),
            onImageClick = {},
        )
    }
}
