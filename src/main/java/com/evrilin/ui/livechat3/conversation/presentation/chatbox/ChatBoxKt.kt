/*
 * Renders the chat box by choosing one composable for each variant of the view state. It hands
 * each composable only the callbacks it uses, and some callbacks are renamed on the way, such as
 * the stop-recording click becoming onStopClick. None draws nothing. Audio, text and disabled
 * states each get their own composable. Templates and flows share the preview composable with
 * send, long-press send and delete actions, and differ only in the icon and the name shown.
 */
@file:JvmName("ChatBoxKt")

package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.R

@Composable
fun ChatBox(
    modifier: Modifier = Modifier,
    vs: ChatBoxVs2,
    callbacks: ChatBoxCallbacks,
) = when (vs) {
    // Yielding Unit keeps the when expression exhaustive, so no UI is emitted while the state is
    // None.
    ChatBoxVs2.None -> Unit
    is ChatBoxVs2.Audio -> ChatBoxAudioRecording(
        vs = vs,
        onSendClick = callbacks.onSendClick,
        onSendLongClick = callbacks.onSendLongClick,
        onPauseClick = callbacks.onPauseAudioRecordClick,
        onPlayClick = callbacks.onPlayAudioRecordClick,
        onStopClick = callbacks.onStopAudioRecordingClick,
        onDeleteClick = callbacks.onDeleteClick,
        onLifecyclePause = callbacks.onLifecyclePause,
        audioRecordPlayerListener = callbacks.audioRecordPlayerListener,
        modifier = modifier
    )
    is ChatBoxVs2.Text -> ChatBoxText(
        text = vs.text,
        sendParams = vs.sendParams,
        onTextChange = callbacks.onTextChange,
        onSendClick = callbacks.onSendClick,
        onSendLongClick = callbacks.onSendLongClick,
        onMicClick = callbacks.onMicClick,
        onAddAttachmentClick = callbacks.onAddAttachmentClick,
        onMenuClick = callbacks.onMenuClick,
        modifier = modifier
    )
    is ChatBoxVs2.Disabled -> ChatBoxDisabled(
        state = vs,
        onLinkClick = callbacks.onDisabledLinkClick,
        onActionClick = callbacks.onDisabledActionClick,
        onMenuClick = callbacks.onMenuClick,
    )
    is ChatBoxVs2.Template -> ChatBoxPreview(
        onSendClick = callbacks.onSendClick,
        onSendLongClick = callbacks.onSendLongClick,
        onDeleteClick = callbacks.onDeleteClick,
        modifier = modifier
    ) {
        // Template previews show the message-templates icon beside the template's name.
        IconWithTextChatBoxContent(
            iconId = R.drawable.ic_message_templates,
            text = vs.name
        )
    }
    is ChatBoxVs2.Flow -> ChatBoxPreview(
        onSendClick = callbacks.onSendClick,
        onSendLongClick = callbacks.onSendLongClick,
        onDeleteClick = callbacks.onDeleteClick,
        modifier = modifier
    ) {
        // Flow previews use the same preview, with the flow icon and the flow's name.
        IconWithTextChatBoxContent(
            iconId = R.drawable.ic_flow,
            text = vs.name
        )
    }
}
