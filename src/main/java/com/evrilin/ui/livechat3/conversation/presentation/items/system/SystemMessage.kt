/*
 * Draws one system notice in the live chat conversation: a centred, rounded caption bubble, with
 * an avatar aligned to the row's end edge. SystemMessage turns the item's text value into a string
 * using the current Android context and passes it to SystemMessageContent. SystemMessageContent
 * styles the bubble and sends taps on shortcuts inside the text to the callbacks. Taps on the
 * avatar's error state are reported with the item's id, so the caller can tell which item was
 * tapped. A preview shows three items that differ in text and avatar state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.system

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs

@Composable
internal fun SystemMessage(
    modifier: Modifier = Modifier,
    state: SystemMessageItemVs,
    callbacks: SystemMessageCallbacks
) {
    // Both children are placed in the same Box and can overlap. Alignment alone decides where each
    // one sits: the text in the centre and the avatar at the end.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // getString needs a Context, so the context is read from the composition here rather than
        // passed in by the caller.
        val context = LocalContext.current
        // The 40dp horizontal padding keeps the same margin on both sides, so the bubble stays
        // centred while the end margin leaves space beside the avatar.
        SystemMessageContent(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentWidth()
                .padding(horizontal = 40.dp),
            text = state.text.getString(context),
            callbacks = callbacks
        )
        // The avatar gets the item's id, not its messageId, when reporting an error tap.
        MessageAvatar(
            modifier = Modifier.align(Alignment.CenterEnd),
            state = state.avatar,
            onErrorClick = { callbacks.onOutMessageErrorClick(state.id) }
        )
    }
}

@Composable
private fun SystemMessageContent(
    modifier: Modifier = Modifier,
    text: String,
    callbacks: SystemMessageCallbacks
) {
    // Modifier order matters here. Clipping comes before background, so the colour fills only the
    // rounded shape. Padding comes after background, so the 12dp and 4dp insets sit inside the
    // coloured bubble.
    AnnotatedText(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption.copy(
            textAlign = TextAlign.Center
        ),
        onShortcutClick = callbacks::onTextShortcutClick
    )
}

@Preview
@Composable
internal fun SystemMessagePreview() {
    // These callbacks do nothing, so the preview can render without any real handler.
    val callbacks = object : SystemMessageCallbacks {
        override fun onMessageReplyClick(messageId: String, isReply: Boolean) = Unit
        override fun onOutMessageErrorClick(messageId: String) = Unit
        override fun onShareMessageClick(id: Long) = Unit
        override fun onTextShortcutClick(shortcut: Shortcut) = Unit
    }

    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first item has a null avatar, the second is Loading and uses a line break to
            // show centred multiline text, and the third is Error.
            SystemMessage(
                state = SystemMessageItemVs(
                    id = "",
                    messageId = 0,
                    text = "System Message preview".toTextValueChars(),
                    avatar = null
                ),
                callbacks = callbacks
            )
            SystemMessage(
                state = SystemMessageItemVs(
                    id = "",
                    messageId = 0,
                    text = "System Message preview\nMultiline text here!".toTextValueChars(),
                    avatar = MessageAvatarVs.Loading
                ),
                callbacks = callbacks
            )
            SystemMessage(
                state = SystemMessageItemVs(
                    id = "",
                    messageId = 0,
                    text = "There is an error!".toTextValueChars(),
                    avatar = MessageAvatarVs.Error
                ),
                callbacks = callbacks
            )
        }
    }
}
