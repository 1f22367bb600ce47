/*
 * Shows a non-cancelable Material dialog with three buttons. Each button publishes one
 * AskToRateResult through the fragment result API and then dismisses the dialog. The caller
 * listens under KEY_ASK_TO_RATE and reads the value stored under that same key.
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

class AskToRateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the builder's setView attaches it.
        val dialogContent: android.view.View = inflate(R.layout.fragment_ask_to_rate_dialog, null)
        dialogContent.findViewById<Button>(R.id.btn_ask_to_rate_close_first_dialog).setOnClickListener {
            // The request key and the bundle key are the same constant, so listeners must read the
            // bundle with KEY_ASK_TO_RATE.
            setFragmentResult(KEY_ASK_TO_RATE, bundleOf(KEY_ASK_TO_RATE to AskToRateResult.CLOSE))
            dismiss()
        }
        dialogContent.findViewById<Button>(R.id.btn_ask_to_rate_remind_later).setOnClickListener {
            setFragmentResult(KEY_ASK_TO_RATE, bundleOf(KEY_ASK_TO_RATE to AskToRateResult.REMIND_LATER))
            dismiss()
        }
        dialogContent.findViewById<Button>(R.id.btn_ask_to_rate_now).setOnClickListener {
            setFragmentResult(KEY_ASK_TO_RATE, bundleOf(KEY_ASK_TO_RATE to AskToRateResult.RATE_NOW))
            dismiss()
        }
        // Back press and outside taps are blocked here and on the builder, so closing always goes
        // through a button and posts a result.
        isCancelable = false
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(txt(R.string.ask_to_rate_thank_you_for_your_love))
            .setView(dialogContent)
            .setCancelable(false)
            .create()
    }
}
