/*
 * Renders a chat image message as a rounded, clickable image whose pixel size comes from
 * calculateSize, fed with the image's own dimensions and the ImageMessageDefaults size and
 * aspect-ratio bounds. On top of the image it layers an optional meta bubble at the bottom-end
 * corner and an optional upload loader at the centre. Clicks and long clicks pass the image URL to
 * the callbacks, while the loader's click passes the message id. A preview shows a wide image with
 * a meta bubble and a loader.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.image

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.ContentLoader
import com.evrilin.ui.livechat3.conversation.presentation.items.common.ContentLoaderState
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.skydoves.landscapist.glide.GlideImage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageMessage(
    modifier: Modifier = Modifier,
    messageId: String,
    state: ImageMessageVs,
    callbacks: ImageCallbacks
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // The bounds are converted from dp to whole pixels, so calculateSize works in pixels and
        // returns a pixel size.
        val density = LocalDensity.current
        val size = calculateSize(
            with(density) { ImageMessageDefaults.minSize.toPx().toInt() },
            with(density) { ImageMessageDefaults.maxSize.toPx().toInt() },
            state.imageWidth,
            state.imageHeight,
            ImageMessageDefaults.minAspectRatio,
            ImageMessageDefaults.maxAspectRatio
        )
        GlideImage(
            imageModel = state.imageUrl,
            modifier = with(LocalDensity.current) {
                // The same pixel size is turned back into dp for layout and is also passed to
                // Glide's override, so the decoded bitmap matches the drawn area.
                Modifier
                    .width(size.width.toDp())
                    .height(size.height.toDp())
            }
                .clip(RoundedCornerShape(12.dp))
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = true),
                    onLongClick = { callbacks.onImageLongClick(state.imageUrl) },
                    onClick = { callbacks.onImageClick(state.imageUrl) }
                ),
            requestOptions = {
                RequestOptions().centerCrop().override(size.width, size.height)
            },
            placeHolder = ColorPainter(EvriLinTheme.colorPalettes.neutral100),
            previewPlaceholder = com.evrilin.design.R.drawable.img_keywords,
        )
        // The meta bubble is drawn only when meta is non-null, and its light theme stays fixed
        // whatever the app theme is.
        state.meta?.let {
            EvriLinTheme(darkTheme = false) {
                MessageMetaBubble(
                    vs = state.meta,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }
        // A null loadingState hides the loader. Clicking the loader asks to cancel the upload for
        // this messageId, not for the URL.
        state.loadingState?.let {
            ContentLoader(
                state = it,
                onClick = { callbacks.onCancelUploadImageMessageClick(messageId) },
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Preview
@Composable
fun ImageMessagePreview() {
    // Only the two members shown are overridden, so the preview works only if the interface does
    // not require onImageLongClick.
    val callbacks = object : ImageCallbacks {
        override fun onCancelUploadImageMessageClick(messageId: String) {}
        override fun onImageClick(url: String) {}
    }
    EvriLinTheme {
        Box(modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(8.dp)) {
            ImageMessage(
                messageId = "",
                state = ImageMessageVs("", 1800, 200, MessageMetaVs("12:36"), ContentLoaderState.Loading),
                callbacks = callbacks
            )
        }
    }
}
