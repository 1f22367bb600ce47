/*
 * Renders the chat box's disabled state as a centred grey caption, optionally followed by a blue
 * tertiary text button. DisabledChatBox chooses between two layouts depending on whether the view
 * state carries an action. Both layouts draw the caption through Message, which uses plain Text or
 * TextWithLinks depending on whether a link handler was supplied. When the button is tapped,
 * Action passes its stored ChatBoxAction payload to the caller's callback, so the caller decides
 * what happens.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.ChatActionVs

@Composable
fun DisabledChatBox(
    modifier: Modifier = Modifier,
    vs: ChatActionVs.DisabledVs,
    onLinkClick: ((String) -> Unit)? = null,
    onActionClick: ((ChatBoxAction) -> Unit)? = null
) {
    // Reading actionVs once into a local means the null check and the title and payload reads
    // below all use the same value.
    val actionVsIfNotNull = vs.actionVs
    if (actionVsIfNotNull != null) {
        // If onActionClick is null, the button is still shown and enabled, but tapping it does
        // nothing because the fallback is an empty lambda.
        MessageWithAction(
            text = vs.text,
            onLinkClick = onLinkClick,
            actionTitle = actionVsIfNotNull.title,
            actionPayload = actionVsIfNotNull.payload,
            actionOnClick = onActionClick ?: {},
            modifier = modifier
        )
    } else {
        // Here the caller's modifier reaches Message directly, whereas in MessageWithAction it is
        // applied to the wrapping Column instead.
        Message(
            value = vs.text,
            onLinkClick = onLinkClick,
            modifier = modifier
        )
    }
}

@Composable
private fun MessageWithAction(
    text: TextValue2,
    actionTitle: TextValue2,
    actionPayload: ChatBoxAction,
    actionOnClick: (ChatBoxAction) -> Unit,
    modifier: Modifier = Modifier,
    onLinkClick: ((String) -> Unit)? = null
) {
    // The full-width Column with horizontal centring places the wrap-content button in the middle,
    // beneath the caption.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No modifier is passed here, so the caller's modifier is applied only once, on the
        // Column.
        Message(
            value = text,
            onLinkClick = onLinkClick
        )
        Action(
            title = actionTitle,
            onClick = actionOnClick,
            payload = actionPayload
        )
    }
}

@Composable
private fun Message(
    value: TextValue2,
    modifier: Modifier = Modifier,
    onLinkClick: ((String) -> Unit)? = null
) {
    // The Context is needed because getString resolves a TextValue2 into a String.
    val context = LocalContext.current

    // The outer padding and the inner content padding add together. For example, 24dp plus 12dp
    // insets the text 36dp on each side, and 4dp plus 4dp gives 8dp vertically.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 4.dp
            )
    )
    {
        val contentModifier = Modifier
            .align(Alignment.Center)
            .padding(
                horizontal = 12.dp,
                vertical = 4.dp
            )
        // Whether a link handler was supplied decides the renderer. Without one, the caption is
        // drawn as plain Text and any links in it are not clickable.
        if (onLinkClick == null) {
            Text(
                text = value.getString(context),
                modifier = contentModifier,
                color = EvriLinTheme.colorPalettes.neutral300,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.caption
            )
        } else {
            // For TextWithLinks, centring is set through a copy of the caption style instead of a
            // separate textAlign argument.
            TextWithLinks(
                text = value.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.caption.copy(textAlign = TextAlign.Center),
                onLinkClick = onLinkClick,
                modifier = contentModifier
            )
        }
    }
}

@Composable
private fun Action(
    title: TextValue2,
    payload: ChatBoxAction,
    onClick: (ChatBoxAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The button's state is always Enabled, and its onClick lambda captures payload so the
    // callback receives the same action that was supplied.
    TextButton2(
        text = title.getString(context),
        modifier = modifier.wrapContentWidth(),
        state = TextButtonState.Enabled,
        variant = VariantDefaults(
            colorScheme = ColorSchemePalette.Blue()
        ).Tertiary(),
        size = Size.MEDIUM,
        onClick = { onClick(payload) }
    )
}

@Preview
@Composable
fun DisabledChatBoxPreview() {
    // The preview stacks four combinations (short or long text, each with and without an action)
    // so both layouts and text wrapping can be compared.
    val shortMessageVs = ChatActionVs.DisabledVs(
        text = "Channel is disconnected.".toTextValueChars()
    )
    // copy keeps the short text and adds only the action, so the two preview items differ in that
    // one respect.
    val shortMessageWithActionVs = shortMessageVs.copy(
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = "Select message template".toTextValueChars(),
            payload = ChatBoxAction.SelectTemplate
        )
    )
    val longMessageVs = ChatActionVs.DisabledVs(
        text = "Channel is disconnected. To continue working with Live Chat connect channel.".toTextValueChars()
    )
    val longMessageWithActionVs = longMessageVs.copy(
        actionVs = ChatActionVs.DisabledVs.ActionVs(
            title = "Go to Settings".toTextValueChars(),
            payload = ChatBoxAction.GoToSettings
        )
    )

    EvriLinTheme {
        Column(horizontalAlignment = Alignment.Start) {
            DisabledChatBox(vs = shortMessageVs)
            Spacer(modifier = Modifier.height(16.dp))
            DisabledChatBox(vs = shortMessageWithActionVs)
            Spacer(modifier = Modifier.height(16.dp))
            DisabledChatBox(vs = longMessageVs)
            Spacer(modifier = Modifier.height(16.dp))
            DisabledChatBox(vs = longMessageWithActionVs)
        }
    }
}
