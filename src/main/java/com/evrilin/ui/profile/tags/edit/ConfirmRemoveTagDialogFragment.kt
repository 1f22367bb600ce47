/*
 * Asks the user to confirm removing a tag and, on confirmation, sends the tag back as a fragment
 * result. The result goes under the key given in the navigation arguments, which
 * ConfirmRemoveTagDialogFragmentArgs supplies.
 */
package com.evrilin.ui.profile.tags.edit

import android.app.Dialog
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R

class ConfirmRemoveTagDialogFragment : DialogFragment() {

    private val args by navArgs<ConfirmRemoveTagDialogFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getText(R.string.dialog_confirm_remove_tag_title))
            .setMessage(resources.getText(R.string.dialog_confirm_remove_tag_message))
            .setNegativeButton(resources.getText(R.string.btn_cancel), null)
            .setPositiveButton(resources.getText(R.string.dialog_confirm_remove_btn)) { _, _ ->
                setFragmentResult(args.resultKey, bundleOf("tag" to args.tag))
            }
            .create()
    }

}
