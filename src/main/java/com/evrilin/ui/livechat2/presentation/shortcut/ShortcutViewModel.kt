/*
 * Declares the three callbacks that the fragment result listeners in this package call: one for a
 * chosen shortcut menu Action, one for a channel replace confirmation, and one for an edited
 * SufBo.
 */
package com.evrilin.ui.livechat2.presentation.shortcut

import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.profile.base.domain.bo.SufBo

interface ShortcutViewModel {
    fun onShortcutMenuItemSelected(action: Action)
    fun onReplaceChannelConfirmation(replaceResult: ConfirmChannelReplaceResult)
    fun onReplaceChannelResult(systemFieldEditBo: SufBo)
}
