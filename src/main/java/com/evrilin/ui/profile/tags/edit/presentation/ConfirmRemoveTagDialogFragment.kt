/*
 * Confirmation alert for removing a tag. It has a cancel button with no listener and a remove
 * button whose click is passed to a ConfirmDialogClickListener holding this fragment.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import alerts.AlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import args.ViewStateFlow
import com.evrilin.R
import app.conversation.tabs.ConfirmDialogClickListener
import app.dialog.args.ConfirmRemoveTagDialogFragmentArgs
import extensions.string
import signin.SwitchFunction0

class ConfirmRemoveTagDialogFragment : DialogFragment() {
    val viewModel = ViewStateFlow(ConfirmRemoveTagDialogFragmentArgs::class, SwitchFunction0(this, 16))

    /**
     * A fresh dialog is built on every call, with its texts read from resources through string at
     * that moment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogBuilder(requireContext(), 0)
            .setTitle(string(R.string.dialog_confirm_remove_tag_title))
            .setMessage(string(R.string.dialog_confirm_remove_tag_message))
            .setNegativeButton(string(R.string.btn_cancel), null)
            .setPositiveButton(
                string(R.string.dialog_confirm_remove_btn),
                ConfirmDialogClickListener(this, 7)
            )
            .create()
    }
}
