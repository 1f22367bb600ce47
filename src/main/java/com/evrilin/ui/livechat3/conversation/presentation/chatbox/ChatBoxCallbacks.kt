/*
 * Chat box handlers: text edits, send and its long press, mic, attachment, menu, the recording's
 * delete, stop, play and pause, an audio player listener, disabled-state taps and lifecycle pause.
 * Each defaults to a no-op, so callers pass only what they use.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import com.google.android.exoplayer2.Player

class ChatBoxCallbacks(
    val onTextChange: (String) -> Unit = {},
    val onSendClick: () -> Unit = {},
    val onSendLongClick: () -> Unit = {},
    val onMicClick: () -> Unit = {},
    val onAddAttachmentClick: () -> Unit = {},
    val onMenuClick: () -> Unit = {},
    val onDeleteClick: () -> Unit = {},
    val onStopAudioRecordingClick: () -> Unit = {},
    val onPlayAudioRecordClick: () -> Unit = {},
    val onPauseAudioRecordClick: () -> Unit = {},
    val audioRecordPlayerListener: Player.Listener = object : Player.Listener {},
    val onDisabledActionClick: (ChatBoxVs2.Disabled.Key) -> Unit = {},
    val onDisabledLinkClick: (String) -> Unit = {},
    val onLifecyclePause: () -> Unit = {},
)
