/*
 * A singleton callback that takes a system-messages visibility value and ignores it, returning
 * Unit.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

import com.evrilin.ui.livechat3.conversation.presentation.SystemMessagesVisibility

internal data object OnChange : (SystemMessagesVisibility) -> Unit {
    override fun invoke(visibility: SystemMessagesVisibility) = Unit
}
