/*
 * Wraps each piece of the chat box (the two icon rows, the hint, the action button and the
 * recording field) in its own composable. The icon rows are extensions on ChatBoxView and read its
 * callbacks at composition. The other pieces get all their inputs as parameters.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction.chatbox

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose.ActionButtonState
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose.ChatBoxActionButton
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose.ChatBoxIconButtonContainer
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.compose.ChatBoxMessageRecordField
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs

// The contents ChatBoxView sets into its compose containers. Icon taps go to the view's callbacks.

@Composable
internal fun ChatBoxView.ChatBoxLeftIconsContainerContent(icons: List<IconButtonVs>) {
    // If the view has no callbacks, onIconClick receives null rather than a no-op lambda.
    ChatBoxIconButtonContainer(icons = icons, onIconClick = callbacks?.onButtonClick)
}

/**
 * Matches the left row exactly, so taps on either side go to the same onButtonClick handler.
 */
@Composable
internal fun ChatBoxView.ChatBoxRightIconsContainerContent(icons: List<IconButtonVs>) {
    ChatBoxIconButtonContainer(icons = icons, onIconClick = callbacks?.onButtonClick)
}

/**
 * The hint always stays on one line, and longer text ends in an ellipsis.
 */
@Composable
internal fun ChatBoxHintContent(text: String) {
    Text(
        text = text,
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.body1,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * No action data yet means no button. A missing long-click handler refuses the long press.
 */
@Composable
internal fun ChatBoxActionButtonContent(
    state: ActionButtonState,
    vs: ChatActionVs.ChatBoxVs.ActionVs?,
    callbacks: ChatBoxActionButtonCallbacks?,
) {
    // Returns before composing anything, so no space is taken while the action data is null.
    vs ?: return
    // Each gesture is forwarded through safe calls, so missing callbacks or a missing handler turn
    // that gesture into a no-op. Only onLongPress returns a value, and that value comes from the
    // handler.
    ChatBoxActionButton(
        vs = vs,
        state = state,
        onDown = { callbacks?.onActionButtonDown?.invoke() },
        onTap = { callbacks?.onActionButtonClick?.invoke() },
        onLongPress = { callbacks?.onActionButtonLongClick?.invoke() ?: false },
        onLongPressUp = { callbacks?.onActionButtonLongClickUp?.invoke() },
        onCancelLongPress = { callbacks?.onActionButtonCancelClick?.invoke() },
    )
}

@Composable
internal fun RecordingMessageFieldContent(vs: MessageFieldVs.RecordingVs) {
    // Takes a plain value, so it recomposes only when its caller passes a new RecordingVs.
    ChatBoxMessageRecordField(vs = vs)
}

@Composable
internal fun RecordingContent(state: MutableState<MessageFieldVs.RecordingVs>) {
    // Reading state.value during composition subscribes this function to the MutableState, so
    // writing a new RecordingVs redraws the field without its caller recomposing.
    ChatBoxMessageRecordField(vs = state.value)
}
