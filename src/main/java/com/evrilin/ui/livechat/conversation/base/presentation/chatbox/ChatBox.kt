/*
 * Renders the chat input area by picking one composable for the current view state and passing it
 * only the handlers it uses from the shared callbacks object. The text, audio, template and flow
 * states each get their own set of send, delete, recording or menu handlers. Template and flow
 * both reuse the preview composable and differ only in the icon and name shown.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.R

@Composable
fun ChatBox(
    modifier: Modifier = Modifier,
    vs: ChatBoxVs2,
    callbacks: ChatBoxCallbacks,
) {
    // The caller's modifier goes to every branch except Disabled. Layout set through it therefore
    // does not reach the disabled box.
    when (vs) {
        is ChatBoxVs2.Text -> ChatBoxText(
            modifier = modifier,
            text = vs.text,
            sendParams = vs.sendParams,
            onTextChange = callbacks.onTextChange,
            onSendClick = callbacks.onSendClick,
            onSendLongClick = callbacks.onSendLongClick,
            onMicClick = callbacks.onMicClick,
            onAddAttachmentClick = callbacks.onAddAttachmentClick,
            onMenuClick = callbacks.onMenuClick,
        )
        is ChatBoxVs2.Disabled -> ChatBoxDisabled(
            state = vs,
            onLinkClick = callbacks.onDisabledLinkClick,
            onMenuClick = callbacks.onMenuClick,
            onActionClick = callbacks.onDisabledActionClick,
        )
        is ChatBoxVs2.Audio -> ChatBoxAudioRecording(
            modifier = modifier,
            chatBox = vs,
            onSendClick = callbacks.onSendClick,
            onSendLongClick = callbacks.onSendLongClick,
            onStopRecordingClick = callbacks.onStopAudioRecordingClick,
            onDeleteClick = callbacks.onDeleteClick,
            onPlayClick = callbacks.onPlayAudioRecordClick,
            onPauseClick = callbacks.onPauseAudioRecordClick,
            playerListener = callbacks.audioRecordPlayerListener,
            onLifecyclePause = callbacks.onLifecyclePause,
        )
        is ChatBoxVs2.Template -> ChatBoxPreview(
            modifier = modifier,
            onSendClick = callbacks.onSendClick,
            onSendLongClick = callbacks.onSendLongClick,
            onDeleteClick = callbacks.onDeleteClick,
        ) {
            // Template content shows the message-templates icon next to the template's name.
            IconWithTextChatBoxContent(
                icon = R.drawable.ic_message_templates,
                text = vs.name,
            )
        }
        is ChatBoxVs2.Flow -> ChatBoxPreview(
            modifier = modifier,
            onSendClick = callbacks.onSendClick,
            onSendLongClick = callbacks.onSendLongClick,
            onDeleteClick = callbacks.onDeleteClick,
        ) {
            // Flow content shows the flow icon next to the flow's name.
            IconWithTextChatBoxContent(
                icon = R.drawable.ic_flow,
                text = vs.name,
            )
        }
        // None composes nothing, so no input area appears.
        ChatBoxVs2.None -> Unit
    }
}
