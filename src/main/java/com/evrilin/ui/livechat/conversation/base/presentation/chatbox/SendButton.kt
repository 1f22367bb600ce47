/*
 * Shows the send icon, tinted with the chat box accent colour, by passing every argument straight
 * to SimpleIconButton, and a long-press handler is optional.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evrilin.design.R
import com.evrilin.ui.livechat.common.presentation.theme.LiveChatTheme

@Composable
fun SendButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    SimpleIconButton(
        modifier = modifier,
        iconId = R.drawable.ic_send_2,
        tint = LiveChatTheme.colors.chatBox.accentIcon,
        onClick = onClick,
        onLongClick = onLongClick
    )
}
