/*
 * Connects fragment results sent under three request keys to a ShortcutViewModel. Each function
 * finds the parent that findParent matches as a ConversationTopFragment and registers a listener
 * there. The listener reads a Parcelable stored under the same key as the request and passes it to
 * one view model method.
 */
package com.evrilin.ui.livechat2.presentation.shortcut

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.android.ex.findParent
import com.evrilin.ui.action.Action
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragment
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.profile.base.domain.bo.SufBo

internal fun Fragment.observeShortcutsMenuSelection(viewModel: ShortcutViewModel) {
    // The androidx extension registers on the matched fragment's parent FragmentManager, with that
    // fragment as lifecycle owner, so a result must be set on that manager under this key to
    // arrive here.
    findParent { it is ConversationTopFragment }
        .setFragmentResultListener("shortcut_menu") { _, result ->
            val action = result.getParcelable<Action>("shortcut_menu") ?: return@setFragmentResultListener
            viewModel.onShortcutMenuItemSelected(action)
        }
}

internal fun Fragment.observeFieldAddConfirmation(viewModel: ShortcutViewModel) {
    findParent { it is ConversationTopFragment }
        .setFragmentResultListener("replace_channel") { _, result ->
            val action = result.getParcelable<ConfirmChannelReplaceResult>("replace_channel")
                ?: return@setFragmentResultListener
            viewModel.onReplaceChannelConfirmation(action)
        }
}

internal fun Fragment.observeSystemFieldEdited(viewModel: ShortcutViewModel) {
    findParent { it is ConversationTopFragment }
        .setFragmentResultListener("edit_system_field") { _, result ->
            val sufBo = result.getParcelable<SufBo>("edit_system_field")
                ?: return@setFragmentResultListener
            // A SufBo that arrives under the edit_system_field key is passed to
            // onReplaceChannelResult.
            viewModel.onReplaceChannelResult(sufBo)
        }
}
