/*
 * Connects three fragment-result keys to ShortcutViewModel callbacks. Each function registers its
 * listener on the ConversationFragment that findParent matches, reads a Parcelable stored under
 * the same string as the request key, and forwards it only when it is present and of the expected
 * type. Registering again for the same key replaces the earlier listener on that fragment manager.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.android.ex.findParent
import com.evrilin.ui.action.Action
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import com.evrilin.ui.profile.base.domain.bo.SufBo

/**
 * Its key is the same string as the CustomMenuArgs request key built in toCustomMenuArgs.
 */
fun Fragment.observeShortcutsMenuSelection(viewModel: ShortcutViewModel) {
    findParent { it is ConversationFragment }.setFragmentResultListener("shortcut_menu") { _, bundle ->
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("shortcut_menu", Action::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("shortcut_menu") as? Action
        }
        result?.let { viewModel.onShortcutMenuItemSelected(it) }
    }
}

fun Fragment.observeFieldAddConfirmation(viewModel: ShortcutViewModel) {
    findParent { it is ConversationFragment }.setFragmentResultListener("replace_channel") { _, bundle ->
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("replace_channel", ConfirmChannelReplaceResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("replace_channel") as? ConfirmChannelReplaceResult
        }
        result?.let { viewModel.onReplaceChannelConfirmation(it) }
    }
}

fun Fragment.observeSystemFieldEdited(viewModel: ShortcutViewModel) {
    findParent { it is ConversationFragment }.setFragmentResultListener("edit_system_field") { _, bundle ->
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("edit_system_field", SufBo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("edit_system_field") as? SufBo
        }
        result?.let { viewModel.onReplaceChannelResult(it) }
    }
}
