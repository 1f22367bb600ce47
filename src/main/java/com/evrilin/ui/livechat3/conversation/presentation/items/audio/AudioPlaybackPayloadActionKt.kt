/*
 * Exposes an action's messageId, unchanged, under the name mediaId.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio

inline val AudioPlaybackPayloadAction.mediaId get() = messageId
