/*
 * Draws an incoming video message as a 200 by 160 dp thumbnail with rounded corners in a
 * ConstraintLayout. It adds a play icon when a URL exists, overlays an optional meta bubble on the
 * bottom-end corner, and places optional reactions under the thumbnail. One remembered
 * menuExpanded flag links the parts: a long press on the thumbnail sets it, ContextMenu reads it,
 * and the share menu's onClose clears it. A tap hands the URL to onPlayVideoClick. A preview at
 * the end renders sample data with callbacks that do nothing.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.video.`in`

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun InVideoMessage(
    modifier: Modifier = Modifier,
    vs: InVideoMessageVs,
    callbacks: InVideoMessageCallbacks
) {
    // remember keeps the flag across recompositions, so the menu stays open until ShareMessageMenu
    // closes it.
    val menuExpanded = remember { mutableStateOf(false) }
    ConstraintLayout(
        modifier = modifier
            .width(200.dp)
            .defaultMinSize(minHeight = 160.dp)
            .padding(horizontal = 16.dp, vertical = 2.dp)
    ) {
        // The refs are positioned relative to message, the thumbnail, so the icon, meta and
        // reactions all follow it if its constraints change.
        val (playIcon, messageMeta, message, reactionsAnchor) = createRefs()
        val interactionSource = remember { MutableInteractionSource() }
        // Unbounded ripple lets the press feedback spread past the clipped thumbnail bounds.
        val indication = rememberRipple(bounded = false)
        // When vs.url is null, enabled is false, so both tap and long press are off and the share
        // menu cannot be opened for that message. failure = {} draws nothing when loading fails,
        // leaving only the border.
        GlideImage(
            imageModel = vs.url,
            modifier = Modifier
                .constrainAs(message) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(RoundedCornerShape(12.dp))
                .size(200.dp, 160.dp)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = vs.url != null,
                    onClick = {
                        vs.url?.let { callbacks.onPlayVideoClick(it) }
                    },
                    onLongClick = {
                        menuExpanded.value = true
                    }
                )
                .border(BorderStroke(1.dp, EvriLinTheme.colorPalettes.neutral200), RoundedCornerShape(12.dp)),
            requestOptions = { RequestOptions.centerCropTransform() },
            contentScale = ContentScale.Crop,
            failure = {}
        )
        // Shown under the same null check that enables clicking, so the play icon never appears on
        // a thumbnail that cannot be tapped.
        if (vs.url != null) {
            Icon(
                painter = painterResource(id = com.evrilin.design.R.drawable.ic_video_message_play),
                contentDescription = null,
                modifier = Modifier.constrainAs(playIcon) {
                    centerTo(message)
                },
                tint = Color.Unspecified
            )
        }
        // Forces the light theme so the bubble keeps white text on 40% black whatever the app
        // theme is. Its constraints pin it 8 dp inside the thumbnail's bottom and end edges.
        vs.meta?.let { meta ->
            EvriLinTheme(darkTheme = false) {
                MessageMetaBubble(
                    vs = meta,
                    modifier = Modifier.constrainAs(messageMeta) {
                        bottom.linkTo(message.bottom, 8.dp)
                        end.linkTo(message.end, 8.dp)
                    },
                    backgroundColor = Color.Black.copy(alpha = 0.4f),
                    textColor = Color.White
                )
            }
        }
        // Top is linked to the thumbnail's bottom, then offset up by 8 dp, so the reaction
        // overlaps the lower edge by 8 dp instead of sitting below it.
        vs.reactions?.let {
            MessageReaction(
                modifier = Modifier
                    .constrainAs(reactionsAnchor) {
                        top.linkTo(message.bottom)
                        start.linkTo(message.start, 8.dp)
                    }
                    .offset(y = (-8).dp),
                text = it
            )
        }

        ContextMenu(
            expanded = menuExpanded
        ) {
            // The whole callbacks object goes to ShareMessageMenu, so the interface must also
            // provide the share and reply handlers it uses.
            ShareMessageMenu(
                messageId = vs.messageId,
                callbacks = callbacks,
                onClose = {
                    menuExpanded.value = false
                }
            )
        }
    }
}

/**
 * The device spec renders at 1080 by 570 px and 440 dpi in landscape.
 */
@Composable
@Preview(
    showSystemUi = true,
    device = "spec:width=1080px,height=570px,dpi=440,orientation=landscape"
)
fun PreviewInDalleDor() {
    // The first two positional arguments are an empty string and 0L, which the composable ignores
    // apart from passing vs.messageId on to the share menu.
    val vs = InVideoMessageVs(
        "",
        0L,
        meta = MessageMetaVs("22:56"),
        reactions = "❤️",
        url = "https://media.example/sample/file_6"
    )
    // No-op implementations of all three callbacks, so taps and menu items do nothing in the
    // preview.
    val callbacks = object : InVideoMessageCallbacks {
        override fun onShareMessageClick(messageId: Long) {
            // do nothing
        }

        override fun onMessageReplyClick(messageId: String, isInMessage: Boolean) {
            // do nothing
        }

        override fun onPlayVideoClick(url: String) {
            // do nothing
        }

    }
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The nested theme wraps only the message, so it sits on the neutral background with 8
            // dp padding.
            EvriLinTheme {
                InVideoMessage(
                    vs = vs,
                    callbacks = callbacks
                )
            }
        }
    }
}
