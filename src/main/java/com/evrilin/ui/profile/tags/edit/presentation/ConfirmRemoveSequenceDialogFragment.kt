/*
 * Confirmation alert for removing a sequence. Its title and message come from string resources,
 * and cancel has no listener of its own. A click on the positive button goes to a
 * ConfirmDialogClickListener bound to this fragment.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import alerts.AlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import args.ViewStateFlow
import com.evrilin.R
import app.conversation.tabs.ConfirmDialogClickListener
import app.dialog.args.ConfirmRemoveSequenceDialogFragmentArgs
import extensions.string
import signin.SwitchFunction0

class ConfirmRemoveSequenceDialogFragment : DialogFragment() {
    /**
     * Built as a field initializer, so it exists as soon as the fragment is constructed, before
     * onCreateDialog runs.
     */
    val viewModel = ViewStateFlow(ConfirmRemoveSequenceDialogFragmentArgs::class, SwitchFunction0(this, 15))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(requireContext(), 0)
            .setTitle(string(R.string.dialog_confirm_remove_sequence_title))
            .setMessage(string(R.string.dialog_confirm_remove_sequence_message))
            .setNegativeButton(string(R.string.btn_cancel), null)
            .setPositiveButton(
                string(R.string.dialog_confirm_unsubscribe_btn),
                ConfirmDialogClickListener(this, 6)
            )
            .create()
    }
}
