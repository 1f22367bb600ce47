/*
 * Draws the chat box send action as a send icon tinted with the theme's accent colour, and leaves
 * size, ripple and click handling to SimpleIconButton.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.R
import com.evrilin.ui.livechat2.presentation.theme.LiveChatTheme

@Composable
fun SendButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    // A null onLongClick is passed on unchanged, so the button then reacts to plain clicks only.
    SimpleIconButton(
        modifier = modifier,
        iconId = R.drawable.ic_send_2,
        iconTint = LiveChatTheme.colors.chatBox.accentIcon,
        onClick = onClick,
        onLongClick = onLongClick
    )
}
