/*
 * Two-state flag for system messages; not() returns the opposite state.
 */
package com.evrilin.ui.livechat3.conversation.presentation

enum class SystemMessagesVisibility {
    Visible, Hidden;

    fun not(): SystemMessagesVisibility {
        return when (this) {
            Visible -> Hidden
            Hidden -> Visible
        }
    }
}
