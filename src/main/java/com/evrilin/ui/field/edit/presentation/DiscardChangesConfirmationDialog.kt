/*
 * Shows a yes/no dialog before unsaved edits are dropped. Accepting sets an empty-bundle result
 * under RESULT_CONFIRM_DISCARD_CHANGES, while declining or dismissing sets nothing.
 */
package com.evrilin.ui.field.edit.presentation

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R

const val RESULT_CONFIRM_DISCARD_CHANGES = "confirm_discard_changes"

class DiscardChangesConfirmationDialog : DialogFragment() {

    /**
     * The result goes to the fragment manager that showed the dialog, so it must be shown from the
     * child fragment manager of the fragment listening for the key.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.discard_changes_confirmation_title)
            .setPositiveButton(R.string.discard_changes_confirmation_accept) { _, _ ->
                setFragmentResult(RESULT_CONFIRM_DISCARD_CHANGES, bundleOf())
            }
            .setNegativeButton(R.string.discard_changes_confirmation_decline, null)
            .create()
    }

}
