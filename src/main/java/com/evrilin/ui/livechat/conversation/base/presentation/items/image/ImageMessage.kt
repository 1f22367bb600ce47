/*
 * Draws one chat image message as a rounded, clickable image with two optional overlays stacked
 * above it in a Box. The image's pixel size comes from calculateSize, using the source width and
 * height and the dimensions in ImageMessageDefaults. The URL goes both to Glide and to the click
 * callbacks. A non-null meta adds a time bubble at the bottom-end corner, and a non-null
 * loadingState adds a centred loader whose click reports the messageId. The preview shows a wide
 * image with both overlays visible.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.image

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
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
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.ContentLoader
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ImageMessage(
    modifier: Modifier = Modifier,
    messageId: String,
    state: ImageMessageVs,
    callbacks: ImageCallbacks,
) = Box(modifier = modifier) {
    // The dp limits are turned into pixels with the current density, so calculateSize works in
    // pixels. Its result is turned back into dp for layout and passed unchanged as pixels to
    // Glide.
    val size = calculateSize(
        minTargetSize = with(LocalDensity.current) { ImageMessageDefaults.minSize.toPx() }.toInt(),
        maxTargetSize = with(LocalDensity.current) { ImageMessageDefaults.maxSize.toPx() }.toInt(),
        sourceWidth = state.imageWidth,
        sourceHeight = state.imageHeight,
        minAspectRatio = ImageMessageDefaults.minAspectRatio,
        maxAspectRatio = ImageMessageDefaults.maxAspectRatio
    )
    // Overriding to the exact box size makes Glide decode at the displayed resolution, and
    // centerCrop fills the box by cropping any overflow. The neutral100 colour shows until the
    // image loads.
    GlideImage(
        modifier = Modifier
            .width(with(LocalDensity.current) { size.width.toDp() })
            .height(with(LocalDensity.current) { size.height.toDp() })
            .clip(RoundedCornerShape(12.dp))
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onLongClick = {
                    callbacks.onImageLongClick(state.imageUrl)
                },
                onClick = {
                    callbacks.onImageClick(state.imageUrl)
                }
            ),
        imageModel = state.imageUrl,
        requestOptions = {
            RequestOptions()
                .centerCrop()
                .override(size.width, size.height)
        },
        placeHolder = ColorPainter(
            EvriLinTheme.colorPalettes.neutral100
        ),
        previewPlaceholder = R.drawable.img_ig_keywords
    )
    // Box draws later children above earlier ones, so the bubble sits over the image.
    if (state.meta != null) {
        // The bubble always gets light-theme colours, whatever theme surrounds the message.
        EvriLinTheme(darkTheme = false) {
            MessageMetaBubble(
                vs = state.meta,
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }

    // The loader is drawn last, above both the image and the bubble. Its click cancels by
    // messageId, unlike the image clicks, which use the URL.
    if (state.loadingState != null) {
        ContentLoader(
            modifier = Modifier.align(Alignment.Center),
            state = state.loadingState,
            onClick = {
                callbacks.onCancelUploadImageMessageClick(messageId)
            }
        )
    }
}

@Preview
@Composable
fun ImageMessagePreview() {
    val callbacks = object: ImageCallbacks {
        override fun onCancelUploadImageMessageClick(messageId: String) {}

        override fun onImageClick(url: String) {}
    }

    EvriLinTheme {
        Box (
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
        ) {
            // The 1800 by 200 source is nine times wider than tall, giving a very wide case with
            // both overlays shown.
            ImageMessage(
                messageId = "",
                state = ImageMessageVs(
                    imageUrl = "",
                    imageWidth = 1800,
                    imageHeight = 200,
                    meta = MessageMetaVs("12:36"),
                    loadingState =  ContentLoaderState.Loading
                ),
                callbacks = callbacks
            )
        }
    }
}
