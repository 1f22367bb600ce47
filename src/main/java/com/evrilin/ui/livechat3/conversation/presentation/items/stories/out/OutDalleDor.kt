/*
 * Draws an outgoing story-reply message, laid out right to left: the avatar at the parent's end,
 * then a thin vertical bar, then the title and the story preview stacked to its left, with
 * optional reactions just below the preview. One remembered flag controls the context menu. The
 * story's internal callbacks set it to true, and the share menu's onClose sets it back to false.
 * The preview function at the end renders the message with no-op callbacks and sample data inside
 * the theme.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.out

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrilin.R
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReaction
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType
import com.evrilin.ui.livechat3.conversation.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.StoryInternalCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorPreview
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorVs

@Composable
fun OutDalleDor(
    modifier: Modifier = Modifier,
    state: OutDalleDorVs,
    callbacks: OutDalleDorCallbacks,
) {
    // Remembered so the menu's open state survives recomposition; it is the only link between the
    // story callbacks and the ContextMenu below.
    val menuExpanded = remember { mutableStateOf(false) }
    // A long click on the story opens the context menu.
    val internalCallbacks = remember {
        // The remember has no keys, so this object keeps the callbacks passed on the first
        // composition even if a later recomposition supplies a different instance.
        StoryInternalCallbacks(
            callbacks,
            { menuExpanded.value = true },
        )
    }

    ConstraintLayout(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
    )
    {
        val context = LocalContext.current
        // Five references are created, but reaction is attached only when reactions are present;
        // an unattached reference places nothing.
        val (avatar, line, title, preview, reaction) = createRefs()

        // Every other element is positioned relative to the avatar, directly or through the bar,
        // so the avatar anchors the whole right-aligned layout.
        MessageAvatar(
            modifier = Modifier.constrainAs(avatar) {
                // Aligning the avatar's bottom with the preview's bottom keeps it beside the last
                // line of the story rather than the title.
                bottom.linkTo(preview.bottom)
                end.linkTo(parent.end)
            },
            state = state.avatar,
            onErrorClick = {
                callbacks.onOutMessageErrorClick(state.id)
            },
        )

        // The Box has no content, so its visible height comes only from the constraints below;
        // without them the bar would not show.
        Box(
            modifier = Modifier
                .constrainAs(line) {
                    top.linkTo(parent.top)
                    bottom.linkTo(preview.bottom)
                    end.linkTo(avatar.start, margin = 8.dp)

                    // fillToConstraints stretches the bar from the parent top down to the preview
                    // bottom, so it grows with the title and preview.
                    height = Dimension.fillToConstraints
                }
                .width(4.dp)
                .background(
                    EvriLinTheme.colorPalettes.neutral200,
                    RoundedCornerShape(2.dp),
                ),
        )

        // The title sits at the top, 16dp left of the bar; the preview is then placed below it.
        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                end.linkTo(line.start, margin = 16.dp)
            },
            text = state.title.getString(context),
            style = EvriLinTheme.typography.body2,
            color = EvriLinTheme.colorPalettes.neutral300,
        )

        // Taps and long clicks on the preview go through internalCallbacks, so a long click here
        // is what opens the menu.
        DalleDorPreview(
            modifier = Modifier.constrainAs(preview) {
                top.linkTo(title.bottom, margin = 8.dp)
                end.linkTo(line.start, margin = 16.dp)
            },
            state = state.message,
            callbacks = internalCallbacks,
        )

        if (state.reactions != null) {
            // The reactions hang under the preview's start edge, and the -8dp offset pulls them up
            // to overlap its bottom.
            MessageReaction(
                modifier = Modifier
                    .constrainAs(reaction) {
                        top.linkTo(preview.bottom)
                        start.linkTo(preview.start, margin = 8.dp)
                        bottom.linkTo(parent.bottom)
                    }
                    .offset(y = (-8).dp),
                text = state.reactions,
            )
        }

        // This shares the same state object, so closing the share menu clears the flag set by a
        // long click.
        ContextMenu(
            expanded = menuExpanded,
            content = {
                ShareMessageMenu(state.messageId, callbacks, onClose = { menuExpanded.value = false })
            },
        )
    }
}

@Composable
@Preview
fun PreviewOutDalleDor() {
    // Every callback is a no-op, so clicks in the preview do nothing.
    val callbacks = object : OutDalleDorCallbacks {
        override fun onStoryClick(
            storyId: String?,
            source: DalleDorSource,
            messageType: MessageType,
        ) = Unit

        override fun onOutMessageErrorClick(messageId: String) = Unit

        override fun onMessageReplyClick(
            messageId: String,
            show: Boolean,
        ) = Unit

        override fun onShareMessageClick(messageId: Long) = Unit
    }
    val storyVs = DalleDorVs(
        title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
        subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
        meta = MessageMetaVs("22:56"),
        source = DalleDorSource.POST_SHARE,
        messageType = MessageType.OUT,
    )

    // Empty and zero ids are enough here because the preview callbacks never use them.
    val vs = OutDalleDorVs(
        id = "",
        messageId = 0,
        false,
        avatar = MessageAvatarVs.Bot,
        reactions = "❤️\uD83D\uDE43",
        title = R.string.message_out_story_reply.toTextValueResource(),
        message = storyVs,
    )
    // The theme wrapper is required because the layout reads EvriLinTheme colors and typography.
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize(),
        ) {
            OutDalleDor(state = vs, callbacks = callbacks)
        }
    }
}
