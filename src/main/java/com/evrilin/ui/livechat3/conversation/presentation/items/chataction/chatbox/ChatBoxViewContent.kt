/*
 * Compose content for ChatBoxView. Each composable reads one of the view's state holders through
 * .value when it composes, and passes gestures to the view's callbacks object, which may be null;
 * in that case every handler is skipped. The four hint getters and ChatBoxRecordingContentState
 * each build a new helper object on every call and invoke it at once.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox

import android.content.Context
import android.view.animation.Interpolator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ChatBoxActionButton
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ChatBoxIconButtonContainer
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.compose.ChatBoxMessageRecordField
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.MessageFieldVs

// The contents ChatBoxView sets into its compose containers, read from the view's state; icon taps
// and action button gestures go to the view's callbacks.

internal fun getHintTranslationPx(context: Context): Float = HintTranslationPx(context)()
internal fun getHintAnimDurationMillis(): Long = HintAnimDurationMillis()
internal fun getHintDurationMillis(): Long = HintDurationMillis()
internal fun getHintInterpolator(): Interpolator = HintInterpolator()

@Composable
internal fun ChatBoxLeftIconsContent(view: ChatBoxView) {
    // With no callbacks set, null is passed as onIconClick rather than an empty handler. The right
    // icons follow the same rule.
    ChatBoxIconButtonContainer(icons = view.leftIconsState.value, onIconClick = view.callbacks?.onButtonClick)
}

@Composable
internal fun ChatBoxRightIconsContent(view: ChatBoxView) {
    ChatBoxIconButtonContainer(icons = view.rightIconsState.value, onIconClick = view.callbacks?.onButtonClick)
}

@Composable
internal fun ChatBoxHintContent(view: ChatBoxView) {
    // The hint keeps to one line, so a hint longer than the field is cut and ends with an
    // ellipsis.
    Text(
        text = view.hintText.value,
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
internal fun ChatBoxActionButtonContent(view: ChatBoxView) {
    val vs = view.actionButtonVs.value ?: return
    // callbacks is read once per composition, and the gesture lambdas below capture it. A gesture
    // therefore uses the callbacks present at the last composition, not a later value of
    // view.callbacks.
    val callbacks = view.callbacks
    // onLongPress is the only handler with a result. The callback's Boolean is passed through, and
    // a null callbacks object also yields false.
    ChatBoxActionButton(
        vs = vs,
        state = view.actionButtonState.value,
        onDown = { callbacks?.onActionButtonDown?.invoke() },
        onTap = { callbacks?.onActionButtonClick?.invoke() },
        onLongPress = { callbacks?.onActionButtonLongClick?.invoke() ?: false },
        onLongPressUp = { callbacks?.onActionButtonLongClickUp?.invoke() },
        onCancelLongPress = { callbacks?.onActionButtonCancelClick?.invoke() },
    )
}

/**
 * Builds a new RecordingContentFactory from vs and view and invokes it once to produce the
 * Recording content state.
 */
internal fun ChatBoxRecordingContentState(
    vs: MessageFieldVs.RecordingVs,
    view: ChatBoxView,
): ChatBoxView.ContentState.Recording = RecordingContentFactory(vs, view)()

@Composable
internal fun RecordingContent(state: MutableState<MessageFieldVs.RecordingVs>) {
    // Reading state.value here makes this composable recompose whenever a new RecordingVs is
    // written into the state.
    ChatBoxMessageRecordField(vs = state.value)
}
