/*
 * Mutable record of the last message's list index, id and visibility, with a Saver that flattens
 * it to a list for Compose saveable state.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.runtime.saveable.Saver

internal data class LastMessageState(
    var index: Int,
    var id: String,
    var visible: Boolean,
) {
    /**
     * Restore casts each value by its position, so the save and restore orders must match.
     */
    companion object {
        // Saved as [index, id, visible].
        val Saver = Saver<LastMessageState, List<Any>>(
            save = { listOf(it.index, it.id, it.visible) },
            restore = { LastMessageState(it[0] as Int, it[1] as String, it[2] as Boolean) },
        )
    }
}
