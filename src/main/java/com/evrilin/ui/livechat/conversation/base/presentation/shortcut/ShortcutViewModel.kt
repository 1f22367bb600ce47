/*
 * These are the callbacks the fragment-result listeners call when a shortcut menu choice, a
 * channel-replace confirmation or an edited field arrives.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import com.evrilin.ui.action.Action
import com.evrilin.ui.profile.base.domain.bo.SufBo

interface ShortcutViewModel {
    fun onShortcutMenuItemSelected(action: Action)
    fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult)
    fun onReplaceChannelResult(sufBo: SufBo)
}
