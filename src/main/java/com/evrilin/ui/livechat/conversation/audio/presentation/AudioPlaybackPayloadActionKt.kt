/*
 * Exposes the message id as the playback media id.
 */
@file:JvmName("AudioPlaybackPayloadActionKt")

package com.evrilin.ui.livechat.conversation.audio.presentation

val AudioPlaybackPayloadAction.mediaId: String
    get() = messageId
