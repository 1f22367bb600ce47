/*
 * Shows a confirmation dialog for unsubscribing, with cancel and confirm buttons. Only confirming
 * posts a fragment result under the key confirm_unsubscribe, which the opening screen reacts to;
 * cancel just closes the dialog.
 */
package com.evrilin.ui.conversation.base.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evrilin.R
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.fragment.app.setFragmentResult

class ConfirmUnsubscribeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Theme id 0 lets the builder resolve the alert dialog theme from the context's theme.
        val builder = AlertDialogBuilder(requireContext(), 0)
            .setTitle(text(R.string.dialog_unsubscribe_title))
        builder.setMessage(text(R.string.dialog_unsubscribe_message))
        return builder
            .setNegativeButton(text(R.string.btn_cancel), null)
            .setPositiveButton(text(R.string.dialog_unsubscribe_btn_ok)) { _, _ ->
                // The screen that opened the dialog listens for this (empty) result.
                setFragmentResult("confirm_unsubscribe", Bundle())
            }
            .create()
    }
}

private fun DialogFragment.text(id: Int): CharSequence = getText(id)
