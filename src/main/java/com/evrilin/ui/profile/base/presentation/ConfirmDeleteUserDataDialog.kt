/*
 * Shows a confirmation dialog for deleting user data and reports acceptance by posting an empty
 * fragment result under a fixed key, while declining just dismisses it.
 */
package com.evrilin.ui.profile.base.presentation

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.android.ex.txt

/**
 * A listener must register under this key on the dialog's parent FragmentManager to receive the
 * acceptance.
 */
const val CONFIRM_DELETE_USER_DATA_REQUEST_KEY = "confirm_clear_field"

class ConfirmDeleteUserDataDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(txt(R.string.delete_user_data_confirmation_title))
            .setMessage(txt(R.string.delete_user_data_confirmation_message))
            .setNegativeButton(txt(R.string.delete_user_data_confirmation_decline), null)
            .setPositiveButton(txt(R.string.delete_user_data_confirmation_accept)) { _, _ ->
                setFragmentResult(CONFIRM_DELETE_USER_DATA_REQUEST_KEY, bundleOf())
            }
            .create()
    }
}
