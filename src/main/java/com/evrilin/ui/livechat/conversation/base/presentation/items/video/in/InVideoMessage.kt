/*
 * Draws an incoming video message in Compose: a cropped Glide thumbnail of the video URL with a
 * play icon, an optional time bubble and reaction, and a long-press menu for sharing.
 * ConstraintLayout places the play icon, meta and reaction relative to the thumbnail's reference.
 * One remembered boolean state is shared: the thumbnail's long-press sets it to true, and the
 * share menu's close callback sets it back to false. A tap passes the URL to
 * callbacks.onPlayVideoClick. A preview composable renders it with sample data and callbacks that
 * do nothing.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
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
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.skydoves.landscapist.glide.GlideImage

@Composable
internal fun InVideoMessage(
    modifier: Modifier = Modifier,
    vs: InVideoMessageVs,
    callbacks: InVideoMessageCallbacks,
) {
    // Holds whether the context menu is open. The state object itself is handed to
    // MessageContextMenu, so the menu reads the same value the thumbnail writes.
    val menuExpanded = remember { mutableStateOf(false) }
    // Copied to a local so the null check below can narrow its type for MessageMetaBubble.
    val vsMeta = vs.meta
    // The thumbnail is the layout anchor and the only touch target. Its clickable is enabled only
    // when url is non-null, so with no URL neither tap nor long-press fires and the menu cannot
    // open. Because of that, orEmpty in onClick only satisfies the String parameter. On a failed
    // load, an empty Box fills the clipped area.
    ConstraintLayout(
        modifier
            .width(200.dp)
            .defaultMinSize(minHeight = 160.dp)
            .padding(horizontal = 16.dp, vertical = 2.dp),
    ) {
        // set ref ids
        val (
            ivPlay,
            meta,
            image,
            reaction,
        ) = createRefs()

        // create models
        val modifierImage = Modifier
            .constrainAs(image) {
            }
            .clip(RoundedCornerShape(12.dp))
            .size(width = 200.dp, height = 160.dp)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                enabled = vs.url != null,
                onLongClick = { menuExpanded.value = true },
                onClick = { callbacks.onPlayVideoClick(vs.url.orEmpty()) },
            )
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(12.dp),
            )

        // main content
        GlideImage(
            imageModel = vs.url,
            modifier = modifierImage,
            requestOptions = { RequestOptions() },
            contentScale = ContentScale.Crop,
            failure = {
                Box(modifier = Modifier.fillMaxSize())
            },
        )
        // The play icon appears under the same condition that enables the thumbnail's clicks.
        if (vs.url != null) {
            Icon(
                painter = painterResource(R.drawable.ic_video_message_play),
                contentDescription = null,
                modifier = Modifier.constrainAs(ivPlay) {
                    // Centers the icon on both axes over the thumbnail.
                    centerTo(image)
                },
                tint = Color.Unspecified,
            )
        }
        // Meta is drawn only when present, under the light theme (it sits on the thumbnail).
        if (vsMeta != null) {
            EvriLinTheme(darkTheme = false) {
                MessageMetaBubble(
                    modifier = Modifier.constrainAs(meta) {
                        // Pins the bubble 8dp inside the thumbnail's bottom-end corner, so it sits
                        // on top of the image.
                        bottom.linkTo(image.bottom, 8.dp)
                        end.linkTo(image.end, 8.dp)
                    },
                    vs = vsMeta,
                )
            }
        }
        // Drawn only when reactions is non-null. The top is linked to the thumbnail's bottom and
        // then shifted up 8dp, so the reaction overlaps the image's lower edge by 8dp, inset 8dp
        // from its start.
        vs.reactions?.let { reactions ->
            MessageReaction(
                modifier = Modifier
                    .constrainAs(reaction) {
                        top.linkTo(image.bottom)
                        start.linkTo(image.start, 8.dp)
                    }
                    .offset(
                        y = (-8).dp,
                    ),
                text = reactions,
            )
        }
        MessageContextMenu(
            expanded = menuExpanded,
        ) {
            // Share is the only entry in this menu. Its onClose resets the shared state that the
            // long-press set.
            ShareMessageMenu(
                messageId = vs.messageId,
                callbacks = callbacks,
                onClose = { menuExpanded.value = false },
            )
        }
    }
}

@Preview
@Composable
fun PreviewInDalleDor() {
    val vsMeta = MessageMetaVs(
        text = "22:56",
    )
    // id is a String while messageId is numeric; messageId is what ShareMessageMenu receives.
    val vs = InVideoMessageVs(
        id = "0",
        messageId = 0,
        meta = vsMeta,
        reactions = "❤️",
        url = "https://media.example/videos/2022/06/27/file_6",
    )
    // Each of the three members is a no-op, so preview taps and shares have no effect.
    val callbacks = object : InVideoMessageCallbacks {
        override fun onMessageReplyClick(messageId: String, found: Boolean) = Unit
        override fun onShareMessageClick(messageId: Long) = Unit
        override fun onPlayVideoClick(url: String) = Unit
    }
    // The outer theme supplies the neutral backdrop colour for the padded box that frames the
    // message.
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            EvriLinTheme {
                InVideoMessage(
                    vs = vs,
                    callbacks = callbacks,
                )
            }
        }
    }
}
