/*
 * Exposes an audio playback action's message id as its media id.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items

val AudioPlaybackPayloadAction.mediaId
    get() = messageId
