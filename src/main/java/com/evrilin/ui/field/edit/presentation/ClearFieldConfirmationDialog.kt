/*
 * Shows a yes/no dialog before a field is cleared. Only the accept button publishes a result, an
 * empty bundle under RESULT_CONFIRM_CLEAR_FIELD, so declining or dismissing sends nothing.
 */
package com.evrilin.ui.field.edit.presentation

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R

/**
 * EditFieldFragment listens for this key on its child fragment manager.
 */
const val RESULT_CONFIRM_CLEAR_FIELD = "confirm_clear_field"

class ClearFieldConfirmationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.clear_field_confirmation_title)
            .setNegativeButton(R.string.clear_field_confirmation_decline, null)
            .setPositiveButton(R.string.clear_field_confirmation_accept) { _, _ ->
                setFragmentResult(RESULT_CONFIRM_CLEAR_FIELD, bundleOf())
            }
            .create()
    }

}
