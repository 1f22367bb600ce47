/*
 * Renders the disabled state of the chat input as a centered caption, optionally followed by one
 * tertiary button that reports a ChatBoxAction. DisabledChatBox picks the layout from vs.actionVs.
 * With an action, it delegates to MessageWithAction, which stacks Message over Action in a column.
 * Without one, it renders Message alone. Message text is resolved from TextValue2 through the
 * current Android context on each composition, and links become clickable only when a link
 * callback is supplied.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.common.textwithlinks.TextWithLinks
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.ChatBoxAction
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs

@Composable
fun DisabledChatBox(
    modifier: Modifier = Modifier,
    vs: ChatActionVs.DisabledVs,
    onLinkClick: ((url: String) -> Unit)? = null,
    onActionClick: ((ChatBoxAction) -> Unit)? = null
) {
    // Only the presence of actionVs decides whether a button is shown; its title and payload are
    // read from it in this branch.
    if (vs.actionVs != null) {
        // A missing onActionClick becomes an empty lambda, so the button still renders and simply
        // does nothing when tapped.
        MessageWithAction(
            modifier = modifier,
            message = vs.text,
            onMsgLinkClick = onLinkClick,
            actionTitle = vs.actionVs.title,
            action = vs.actionVs.payload,
            onActionClick = onActionClick ?: {}
        )
    } else {
        Message(
            modifier = modifier,
            message = vs.text,
            onMsgLinkClick = onLinkClick
        )
    }
}

@Composable
private fun MessageWithAction(
    modifier: Modifier = Modifier,
    message: TextValue2,
    onMsgLinkClick: ((url: String) -> Unit)? = null,
    actionTitle: TextValue2,
    action: ChatBoxAction,
    onActionClick: (ChatBoxAction) -> Unit
) {
    // The caller's modifier goes on the column, not on the inner message, so the message keeps its
    // own default full-width padding.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Message(
            message = message,
            onMsgLinkClick = onMsgLinkClick
        )
        Action(
            title = actionTitle,
            action = action,
            onClick = onActionClick
        )
    }
}

@Composable
private fun Message(
    modifier: Modifier = Modifier,
    message: TextValue2,
    onMsgLinkClick: ((url: String) -> Unit)? = null
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning the child to Center overrides the box's TopStart alignment. The 24dp outer and
        // 12dp inner horizontal padding inset the text 36dp on each side.
        val innerModifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 12.dp, vertical = 4.dp)
        // Without a link callback, plain Text is used, so any URLs in the message stay
        // non-interactive.
        if (onMsgLinkClick == null) {
            Text(
                modifier = innerModifier,
                text = message.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.caption,
                textAlign = TextAlign.Center
            )
        } else {
            // TextWithLinks takes alignment only through its style here, so TextAlign.Center is
            // copied into the caption style.
            TextWithLinks(
                modifier = innerModifier,
                text = message.getString(context),
                onLinkClick = onMsgLinkClick,
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.caption.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
private fun Action(
    modifier: Modifier = Modifier,
    title: TextValue2,
    action: ChatBoxAction,
    onClick: (ChatBoxAction) -> Unit,
) {
    val context = LocalContext.current
    // wrapContentWidth sizes the button to its title, so the column's CenterHorizontally alignment
    // can center it.
    TextButton2(
        modifier = modifier.wrapContentWidth(),
        text = title.getString(context),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
        size = Size.MEDIUM,
        state = TextButtonState.Enabled,
        onClick = remember(onClick, action) { { onClick(action) } }
    )
}

@Preview
@Composable
fun DisabledChatBoxPreview() {
    // The four samples cover a short and a long message, each with and without an action. No link
    // callback is passed, so every sample renders through plain Text.
    val first = ChatActionVs.DisabledVs(
        text = "Channel is disconnected.".toTextValueChars()
    )

    val second = first.copy(
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = "Select message template".toTextValueChars(),
            payload = ChatBoxAction.SelectTemplate
        )
    )

    val third = ChatActionVs.DisabledVs(
        text = "Channel is disconnected. To continue working with Live Chat connect channel.".toTextValueChars()
    )

    val fourth = third.copy(
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = "Go to Settings".toTextValueChars(),
            payload = ChatBoxAction.GoToSettings
        )
    )
    EvriLinTheme(darkTheme = false) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DisabledChatBox(vs = first)
            Spacer(Modifier.height(16.dp))
            DisabledChatBox(vs = second)
            Spacer(Modifier.height(16.dp))
            DisabledChatBox(vs = third)
            Spacer(Modifier.height(16.dp))
            DisabledChatBox(vs = fourth)
        }
    }
}
