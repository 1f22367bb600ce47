/*
 * Applies per-message audio statuses, keyed by item id, to a list of chat items.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`.InAudioMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.out.OutAudioMessageVs

/**
 * Returns a new list with the same size and order. Only incoming or outgoing audio items whose id
 * is in statuses get a copy with that status; for example, {a: X} updates audio item a and leaves
 * every other item as it was.
 */
internal fun updateAudioMessages(
    items: List<ItemVs2>,
    statuses: Map<String, AudioStatus>,
): List<ItemVs2> = items.map { item ->
    statuses[item.id]?.let { status ->
        when (item) {
            is InAudioMessageVs -> item.copy(status = status)
            is OutAudioMessageVs -> item.copy(status = status)
            else -> item
        }
    } ?: item
}
