/*
 * Shows a reminder dialog with close and leave-review buttons. Each button posts a
 * RemindLaterResult under KEY_REMIND_TO_RATE to fragment result listeners and then dismisses the
 * dialog.
 */
package com.evrilin.ui.page.rate

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R
import com.evrilin.android.ex.inflate
import com.evrilin.android.ex.txt

/**
 * Serves both as the fragment result request key and as the Bundle key that holds the
 * RemindLaterResult.
 */
internal const val KEY_REMIND_TO_RATE = "remind_to_rate"

class RemindRateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: android.view.View = inflate(R.layout.fragment_remind_rate_dialog)
        view.findViewById<Button>(R.id.ask_to_rate_close_second_dialog_btn).setOnClickListener {
            setFragmentResult(KEY_REMIND_TO_RATE, bundleOf(KEY_REMIND_TO_RATE to RemindLaterResult.CLOSE))
            dismiss()
        }
        view.findViewById<Button>(R.id.ask_to_rate_leave_review_btn).setOnClickListener {
            setFragmentResult(KEY_REMIND_TO_RATE, bundleOf(KEY_REMIND_TO_RATE to RemindLaterResult.LEAVE_REVIEW))
            dismiss()
        }
        // Cancelability is turned off on both the fragment and the dialog. Back press and outside
        // touches therefore cannot dismiss it, and it closes only through a button that posts a
        // result.
        isCancelable = false
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(txt(R.string.ask_to_rate_remind))
            .setView(view)
            .setCancelable(false)
            .create()
        return dialog
    }
}
