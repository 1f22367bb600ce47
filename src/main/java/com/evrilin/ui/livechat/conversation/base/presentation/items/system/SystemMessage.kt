/*
 * Renders one system row of the live chat conversation: the public composable picks a layout by
 * the runtime type of the state. A text state becomes a centered caption bubble with an avatar
 * overlaid at the right edge, and a feedback state is handed to the AI label feedback content. All
 * user actions go to the single SystemMessageCallbacks instance passed down, so the caller decides
 * what each tap does. The preview builds a no-op callbacks object and stacks several text variants
 * and two feedback statuses.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageItemVs.AiLabelFeedback
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageItemVs.AiLabelFeedback.Status.Liked
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageItemVs.AiLabelFeedback.Status.Pending
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageItemVs.Text

/**
 * Draws a full-width row with 8 dp side and 4 dp vertical padding and centers its child, so every
 * system item sits in the middle of the list regardless of its own width.
 */
@Composable
fun SystemMessage(
    modifier: Modifier = Modifier,
    state: SystemMessageItemVs,
    callbacks: SystemMessageCallbacks,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            is Text -> {
                // Read inside the Text branch because resolving the text value to a String needs
                // an Android Context.
                val context = LocalContext.current
                // The 40 dp margin on both sides keeps the bubble centered while leaving room
                // beside it for the avatar, which is drawn on top in the same Box at the end edge.
                TextMessageContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 40.dp),
                    text = state.text.getString(context),
                    isStrikethrough = state.isStrikethrough,
                    callbacks = callbacks,
                )

                // The avatar state may be null, as in the first preview, and is passed through
                // unchanged. A tap reports the string item id, not the numeric messageId, through
                // onOutMessageErrorClick.
                MessageAvatar(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    vs = state.avatar,
                    onClick = { callbacks.onOutMessageErrorClick(state.id) },
                )
            }

            is SystemMessageItemVs.AiLabelFeedback -> {
                // The feedback item owns its whole layout, so the outer Box only supplies
                // centering and padding here.
                AiLabelFeedbackContent(feedback = state, callbacks = callbacks)
            }
        }
    }
}

/**
 * Shows the text in a rounded, tinted caption bubble whose shortcut spans are clickable.
 */
@Composable
private fun TextMessageContent(
    modifier: Modifier = Modifier,
    text: String,
    isStrikethrough: Boolean = false,
    callbacks: SystemMessageCallbacks,
) {
    // Strikethrough is expressed only as a text decoration, so layout and color stay the same for
    // struck-out messages.
    val decoration = if (isStrikethrough) TextDecoration.LineThrough else TextDecoration.None

    // Modifier order matters: clip comes before background so the fill gets rounded corners, and
    // padding comes after background so the 12 dp and 4 dp insets fall inside the colored bubble.
    AnnotatedText(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption.copy(
            textDecoration = decoration,
            textAlign = TextAlign.Center,
        ),
        onShortcutClick = callbacks::onTextShortcutClick,
    )
}

/**
 * Preview fixed at 400 dp wide, so the 40 dp margins and the end-aligned avatar can be judged at a
 * typical phone width.
 */
@Preview(showBackground = true, widthDp = 400)
@Composable
fun SystemMessagePreview() {
    // Every callback is an empty body, so taps in the preview do nothing.
    val callbacks = object : SystemMessageCallbacks {
        override fun onRemoveClick(messageId: Long, labelId: Long) {}
        override fun onGoodClick(messageId: Long, labelId: Long) {}
        override fun onShareMessageClick(messageId: Long) {}
        override fun onOutMessageErrorClick(messageId: String) {}
        override fun onMessageReplyClick(messageId: String, found: Boolean) {}
        override fun onTextShortcutClick(shortcut: Shortcut) {}
    }
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // No avatar, giving the plain single-line bubble.
            SystemMessage(
                state = Text(
                    id = "",
                    messageId = 0L,
                    text = "System Message preview".toTextValueChars(),
                    avatar = null,
                ),
                callbacks = callbacks,
            )

            // An embedded newline shows how the centered caption wraps to two lines next to a
            // loading avatar.
            SystemMessage(
                state = Text(
                    id = "",
                    messageId = 0L,
                    text = "System Message preview\nMultiline text here!".toTextValueChars(),
                    avatar = MessageAvatarVs.Loading,
                ),
                callbacks = callbacks,
            )

            SystemMessage(
                state = Text(
                    id = "",
                    messageId = 0L,
                    text = "There is an error!".toTextValueChars(),
                    avatar = MessageAvatarVs.Error,
                ),
                callbacks = callbacks,
            )

            // The avatar argument is left out here, so this item uses the default of Text.
            SystemMessage(
                state = Text(
                    id = "",
                    messageId = 0L,
                    text = "Strikethrough message (undone)".toTextValueChars(),
                    isStrikethrough = true,
                ),
                callbacks = callbacks,
            )

            // The same label rendered in the Pending status, followed by Liked below, for
            // comparing the two feedback looks.
            SystemMessage(
                state = AiLabelFeedback(
                    id = "",
                    messageId = 0L,
                    labelName = "Hot Lead",
                    labelId = 123L,
                    status = Pending,
                ),
                callbacks = callbacks,
            )

            SystemMessage(
                state = AiLabelFeedback(
                    id = "",
                    messageId = 0L,
                    labelName = "Hot Lead",
                    labelId = 123L,
                    status = Liked,
                ),
                callbacks = callbacks,
            )
        }
    }
}
