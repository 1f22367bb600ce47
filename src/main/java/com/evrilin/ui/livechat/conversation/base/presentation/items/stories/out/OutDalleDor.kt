/*
 * Draws an outgoing story-reply message row in Jetpack Compose, aligned to the end edge of a
 * ConstraintLayout. From the end inward, the row shows the avatar and then a thin vertical bar.
 * Past the bar are a title stacked above the story preview, with optional reactions under the
 * preview. A single remembered boolean controls the context menu: the onLongClick handed to the
 * preview through StoryInternalCallbacks sets it to true, and the share menu's onClose sets it
 * back to false. Avatar clicks report the row's id to onOutMessageErrorClick. A preview function
 * renders sample state with no-op callbacks.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories.out

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageType
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.StoryInternalCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorPreview
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorVs

@Composable
fun OutDalleDor(
    modifier: Modifier = Modifier,
    state: OutDalleDorVs,
    callbacks: OutDalleDorCallbacks
) {
    // True while the context menu is expanded; it is written by the long-click handler and by the
    // share menu's close handler.
    val contextMenuState = remember { mutableStateOf(false) }
    // This is remembered without keys, so the callbacks object captured on first composition keeps
    // being used across recompositions.
    val internalCallbacks = remember {
        StoryInternalCallbacks(onLongClick = { contextMenuState.value = true }, externalCallbacks = callbacks)
    }

    ConstraintLayout(modifier = modifier
        .padding(8.dp)
        .fillMaxWidth()) {
        // Each ref names one child; "text" refers to the DalleDorPreview, not a Text composable.
        val (avatar, spaceLine, headerText, text, reactions) = createRefs()

        MessageAvatar(
            modifier = Modifier.constrainAs(avatar) {
                // Bottom-aligning with the preview puts the avatar beside the preview's last line
                // rather than beside the header.
                bottom.linkTo(text.bottom)
                end.linkTo(parent.end)
            },
            vs = state.avatar,
            onClick = { callbacks.onOutMessageErrorClick(state.id) }
        )

        Box(modifier = Modifier
            .constrainAs(spaceLine) {
                top.linkTo(parent.top)
                bottom.linkTo(text.bottom)
                end.linkTo(avatar.start, margin = 8.dp)
                // With fillToConstraints, the 4dp bar stretches from the layout's top down to the
                // preview's bottom, so it spans both the header and the preview.
                height = Dimension.fillToConstraints
            }
            .width(4.dp)
            .background(
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(2.dp)
            )
        )

        Text(
            modifier = Modifier.constrainAs(headerText) {
                top.linkTo(parent.top)
                // The header and the preview both end 16dp before the bar, so they form a column
                // aligned to the end edge.
                end.linkTo(spaceLine.start, 16.dp)
            },
            text = state.title.getString(LocalContext.current),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.body2
        )

        DalleDorPreview(
            modifier = Modifier.constrainAs(text) {
                top.linkTo(headerText.bottom, 8.dp)
                end.linkTo(spaceLine.start, 16.dp)
            },
            state = state.message,
            callbacks = internalCallbacks
        )

        // The reactions ref is always created, but it is only constrained and drawn when reactions
        // is non-null.
        if (state.reactions != null) {
            // The reactions start 8dp inside the preview's start edge, and the negative 8dp y
            // offset pulls them up to overlap the preview's lower edge.
            MessageReaction(
                modifier = Modifier
                    .constrainAs(reactions) {
                        top.linkTo(text.bottom)
                        start.linkTo(text.start, 8.dp)
                        bottom.linkTo(parent.bottom)
                    }
                    .offset(y = (-8).dp),
                text = state.reactions,
            )
        }

        // The menu observes contextMenuState directly, so the long-click handler setting it to
        // true is enough to open it.
        MessageContextMenu(expanded = contextMenuState) {
            ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = { contextMenuState.value = false }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewOutDalleDor() {
    // Every override is a no-op, so the preview only renders and reacts to nothing.
    val callbacks = object : OutDalleDorCallbacks {
        override fun onStoryClick(
            url: String?,
            source: DalleDorSource,
            messageType: MessageType
        ) {
        }

        override fun onMessageReplyClick(messageId: String, isRemoved: Boolean) {}

        override fun onOutMessageErrorClick(messageId: String) {}

        override fun onShareMessageClick(messageId: Long) {}
    }
    val item = DalleDorVs(
        title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
        subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
        meta = MessageMetaVs(text = "22:56"),
        isBot = false,
        url = null,
        source = DalleDorSource.POST_SHARE,
        messageType = MessageType.OUT
    )
    // A Bot avatar and a two-emoji reactions string make the optional reaction row appear in the
    // preview.
    val data = OutDalleDorVs(
        id = "",
        messageId = 0,
        isBotMessage = false,
        avatar = MessageAvatarVs.Bot,
        reactions = "❤️🙃",
        title = R.string.message_out_story_reply.toTextValueResource(),
        message = item
    )

    // The light theme with a neutral background shows the row's colours as they appear in a light
    // conversation screen.
    EvriLinTheme(darkTheme = false) {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize()
        ) {
            OutDalleDor(
                state = data,
                callbacks = callbacks
            )
        }
    }
}
