/*
 * Holds the index, id and visibility of the last message, with a Saver so Compose can keep it in
 * saved state.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.runtime.saveable.Saver

data class LastMessageState(
    var index: Int,
    var id: String,
    var visible: Boolean
) {
    companion object {
        /**
         * Fields are saved as a list in this order and restored by position, so save and restore
         * must change together.
         */
        val Saver = Saver<LastMessageState, List<Any?>>(
            save = {
                listOf(
                    it.index,
                    it.id,
                    it.visible
                )
            },
            restore = {
                LastMessageState(
                    it[0] as Int,
                    it[1] as String,
                    it[2] as Boolean
                )
            }
        )
    }
}
