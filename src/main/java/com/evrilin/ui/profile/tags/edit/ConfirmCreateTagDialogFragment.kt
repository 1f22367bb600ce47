/*
 * Shows a Material confirmation dialog whose title, message and both button labels come from
 * string resources each time the dialog is created.
 */
package com.evrilin.ui.profile.tags.edit

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R

import androidx.fragment.app.DialogFragment

class ConfirmCreateTagDialogFragment : DialogFragment() {

    /**
     * Cancel gets a null listener, so that button only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getText(R.string.dialog_confirm_create_tag_title))
            .setMessage(resources.getText(R.string.dialog_confirm_create_tag_message))
            .setNegativeButton(resources.getText(R.string.btn_cancel), null)
            .setPositiveButton(resources.getText(R.string.dialog_confirm_create_btn_ok)) { _, _ -> }
            .create()
    }

}
