/*
 * Draws a disabled chat input area: a centered caption message, optionally followed by a text
 * button. DisabledChatBox chooses the layout from whether vs.actionVs is present.
 * MessageWithAction stacks Message above Action in a centered column. Message shows either plain
 * Text or link-aware TextWithLinks, depending on whether a link callback is supplied. Action binds
 * the stored ChatBoxAction payload to the click callback.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.chatbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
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
import com.evrilin.ui.livechat.conversation.base.presentation.ChatBoxAction
import com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.ChatActionVs

@Composable
fun DisabledChatBox(
    modifier: Modifier = Modifier,
    vs: ChatActionVs.DisabledVs,
    onMessageClick: ((link: String) -> Unit)? = null,
    onActionClick: ((ChatBoxAction) -> Unit)? = null
) {
    // The let branch yields the Unit returned by MessageWithAction, which is not null, so the
    // elvis fallback runs only when actionVs is null. A null onActionClick becomes a no-op, so the
    // button still shows but clicking it does nothing.
    vs.actionVs?.let {
        MessageWithAction(
            modifier = modifier,
            message = vs.text,
            onMessageClick = onMessageClick,
            action = it.title,
            actionClick = it.payload,
            onActionClick = onActionClick ?: {}
        )
    } ?: Message(
        modifier = modifier,
        message = vs.text,
        onMessageClick = onMessageClick
    )
}

@Composable
private fun MessageWithAction(
    modifier: Modifier = Modifier,
    message: TextValue2,
    onMessageClick: ((link: String) -> Unit)? = null,
    action: TextValue2,
    actionClick: ChatBoxAction,
    onActionClick: (ChatBoxAction) -> Unit
) {
    // Full width plus CenterHorizontally centers the wrap-content button under the full-width
    // message.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied only to the Column, so Message gets a default Modifier
        // here.
        Message(
            message = message,
            onMessageClick = onMessageClick
        )
        Action(
            action = action,
            actionClick = actionClick,
            onActionClick = onActionClick
        )
    }
}

@Composable
private fun Message(
    modifier: Modifier = Modifier,
    message: TextValue2,
    onMessageClick: ((link: String) -> Unit)? = null,
) {
    // The context is needed to resolve each TextValue2 into a String through getString.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the Box's TopStart contentAlignment for the text. The two
        // paddings add up to 24 + 12 = 36dp of horizontal inset on each side.
        val textModifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 12.dp, vertical = 4.dp)
        // With no link callback, plain Text takes textAlign as a parameter. With a callback,
        // TextWithLinks gets the centering through a copied caption style instead.
        if (onMessageClick == null) {
            Text(
                modifier = textModifier,
                text = message.getString(context),
                style = EvriLinTheme.typography.caption,
                textAlign = TextAlign.Center,
                color = EvriLinTheme.colorPalettes.neutral300
            )
        } else {
            // The theme caption style is copied so that textAlign can be set on it without
            // changing the shared theme value.
            val messageStyle = EvriLinTheme.typography.caption.copy(textAlign = TextAlign.Center)
            TextWithLinks(
                modifier = textModifier,
                text = message.getString(context),
                style = messageStyle,
                color = EvriLinTheme.colorPalettes.neutral300,
                onLinkClick = onMessageClick
            )
        }
    }
}

@Composable
private fun Action(
    modifier: Modifier = Modifier,
    action: TextValue2,
    actionClick: ChatBoxAction,
    onActionClick: (action: ChatBoxAction) -> Unit
) {
    val context = LocalContext.current
    // Keyed on both inputs, the remembered lambda keeps the same instance across recompositions
    // until the callback or the payload changes.
    val buttonOnClick = remember(onActionClick, actionClick) { { onActionClick(actionClick) } }
    // The state is always Enabled, so the button accepts taps whenever it is shown.
    TextButton2(
        modifier = modifier.wrapContentWidth(),
        text = action.getString(context),
        state = TextButtonState.Enabled,
        variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
        size = Size.MEDIUM,
        onClick = buttonOnClick
    )
}

@Composable
fun DisabledChatBoxPreview() {
    // The preview covers four combinations: short or long text, each with and without an action.
    val shortMessage = ChatActionVs.DisabledVs(
        text = "Channel is disconnected.".toTextValueChars(),
        actionVs = null
    )
    // copy keeps the short text and only adds an action carrying the SelectTemplate payload.
    val shortMessageWithAction = shortMessage.copy(
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = "Select message template".toTextValueChars(),
            payload = ChatBoxAction.SelectTemplate
        )
    )
    val longMessage = ChatActionVs.DisabledVs(
        text = "Channel is disconnected. To continue working with Live Chat connect channel.".toTextValueChars(),
        actionVs = null
    )
    val longMessageWithAction = longMessage.copy(
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = "Go to Settings".toTextValueChars(),
            payload = ChatBoxAction.GoToSettings
        )
    )
    EvriLinTheme {
        // Start alignment has little visible effect because each DisabledChatBox fills the full
        // width.
        Column(horizontalAlignment = Alignment.Start) {
            DisabledChatBox(
                vs = shortMessage
            )
            Spacer(modifier = Modifier.height(16.dp))
            DisabledChatBox(
                vs = shortMessageWithAction
            )
            Spacer(modifier = Modifier.height(16.dp))
            DisabledChatBox(
                vs = longMessage
            )
            Spacer(modifier = Modifier.height(16.dp))
            DisabledChatBox(
                vs = longMessageWithAction
            )
        }
    }
}
