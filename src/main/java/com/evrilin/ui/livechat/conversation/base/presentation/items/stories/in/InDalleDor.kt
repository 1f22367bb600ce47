/*
 * Renders an incoming story reply: a themed reaction layout wraps a constraint layout holding a
 * thin vertical bar, a title and the story preview, with a share context menu placed over the
 * preview. InDalleDor creates the menu flag and a StoryInternalCallbacks once, then passes both to
 * InDalleDorReactions, so the preview's long click and the menu's close action change the same
 * state. The caller's InDalleDorCallbacks goes directly to the share menu and is also passed into
 * StoryInternalCallbacks as externalCallbacks. PreviewInDalleDor runs fixed sample data and no-op
 * callbacks through the same path.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories.`in`

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.menu.MessageContextMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.share.ShareMessageMenu
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorPreview
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageType
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.StoryInternalCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorVs

@Composable
internal fun InDalleDor(
    modifier: Modifier = Modifier,
    state: InDalleDorVs,
    callbacks: InDalleDorCallbacks,
) {
    // The context is read once here and passed down so the child can resolve the title text
    // resource with getString.
    val context = LocalContext.current
    // One open/closed flag shared by both ends: a long click inside DalleDor sets it and the
    // menu's dismiss request clears it, so both must use this same remembered instance.
    val menuExpanded = remember { mutableStateOf(false) }
    // A long click on the story opens the message menu
    val internalCallback = remember {
        StoryInternalCallbacks(
            externalCallbacks = callbacks,
            onLongClick = {
                menuExpanded.value = true
            }
        )
    }
    EvriLinTheme {
        // The vertical 8dp padding is added on top of whatever modifier the caller passes, and the
        // reactions string is handed to MessageReactionLayout along with the content below.
        MessageReactionLayout(
            modifier = modifier.padding(vertical = 8.dp),
            text = state.reactions,
        ) {
            InDalleDorReactions(
                state = state,
                context = context,
                internalCallbacks = internalCallback,
                menuExpanded = menuExpanded,
                callbacks = callbacks,
            )
        }
    }
}

@Composable
private fun InDalleDorReactions(
    state: InDalleDorVs,
    context: Context,
    internalCallbacks: StoryInternalCallbacks,
    menuExpanded: MutableState<Boolean>,
    callbacks: InDalleDorCallbacks,
) {
    ConstraintLayout {
        // There are three references: the bar, the title and the preview box.
        val (line, title, preview) = createRefs()
        // Vertical bar stretched along the title and the story preview
        Box(
            modifier = Modifier
                .constrainAs(line) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, 16.dp)
                    // The bar runs from the parent's top to the preview's bottom, not the parent's
                    // bottom, and fillToConstraints stretches its height across that span.
                    bottom.linkTo(preview.bottom)
                    height = Dimension.fillToConstraints
                }
                .width(2.dp)
                .background(EvriLinTheme.colorPalettes.neutral)
        )
        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                // The bar sits 16dp from the start and is 2dp wide, so the title begins 16dp after
                // it, at 34dp from the parent's start.
                start.linkTo(line.end, 16.dp)
            },
            text = state.title.getString(context),
        )
        Box(
            modifier = Modifier.constrainAs(preview) {
                // The preview starts 8dp below the title and lines up with the title's start, so
                // the bar spans both.
                top.linkTo(title.bottom, 8.dp)
                start.linkTo(line.end, 16.dp)
            }
        ) {
            DalleDorPreview(
                state = state.message,
                callbacks = internalCallbacks,
            )
            // The menu is placed in the same Box as the preview, so it appears over the story. It
            // opens and closes only through menuExpanded.
            MessageContextMenu(expanded = menuExpanded) {
                // The share action receives the message id and the external callbacks, and closing
                // it sets the shared flag back to false.
                ShareMessageMenu(
                messageId = state.messageId,
                callbacks = callbacks,
                onClose = {
                    menuExpanded.value = false
                },
            ) }
        }
    }
}

@Composable
internal fun PreviewInDalleDor() {
    // No-op callbacks keep the preview free of any navigation or sharing work.
    val callbacks = object : InDalleDorCallbacks {
        override fun onStoryClick(
            cdnUrl: String?,
            source: DalleDorSource,
            messageType: MessageType,
        ) = Unit
        override fun onMessageReplyClick(messageId: String, isMessageLoaded: Boolean) = Unit
        override fun onShareMessageClick(messageMid: Long) = Unit
    }
    val storyVs = DalleDorVs(
        title = R.string.message_story_preview_title_emoji_tap.toTextValueResource(),
        subtitle = R.string.message_story_preview_subtitle_tap_ig.toTextValueResource(),
        meta = MessageMetaVs(
            text = "22:56",
        ),
        source = DalleDorSource.STORY_MENTION,
        messageType = MessageType.IN,
    )
    // Fixed sample values are used: id 0, a two-symbol reactions string and the DalleDorVs above
    // as the message.
    val state = InDalleDorVs(
        messageId = 0,
        reactions = "\u2764\uFE0F\uD83D\uDE43",
        title = R.string.message_in_story_reply.toTextValueResource(),
        message = storyVs,
    )
    EvriLinTheme {
        Box(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(8.dp)
                .wrapContentSize()
        ) {
            // No modifier is passed, so only the 8dp vertical padding from InDalleDor applies
            // inside the padded preview box.
            InDalleDor(
                state = state,
                callbacks = callbacks,
            )
        }
    }
}
