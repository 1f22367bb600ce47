package com.evrilin.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R

/**
 * Shown (tag "dialog_forbidden") when the server answers Forbidden because the user only views the
 * page: the forbidden-request title and message with one confirm button, as the other screens'
 * "dialog_forbidden" alerts show it.
 */
class YouAreViewerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.dialog_forbidden_request_title)
            .setMessage(R.string.dialog_forbidden_request_message)
            .setNeutralButton(R.string.mtrl_picker_confirm, null)
            .create()
}
