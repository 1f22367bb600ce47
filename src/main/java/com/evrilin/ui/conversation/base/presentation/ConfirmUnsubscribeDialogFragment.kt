package com.evrilin.ui.conversation.base.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evrilin.R
import dialogs.AlertDialogBuilder
import fragments.text

class ConfirmUnsubscribeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialogBuilder(requireContext(), 0)
            .setTitle(text(R.string.dialog_unsubscribe_title))
        builder.params.message = text(R.string.dialog_unsubscribe_message)
        return builder
            .setNegativeButton(text(R.string.btn_cancel), null)
            .setPositiveButton(text(R.string.dialog_unsubscribe_btn_ok)) { _, _ ->
                val parentFragment = parentFragment as? ConversationBaseFragment
                // Confirming only works when this dialog's parent is a ConversationBaseFragment;
                // with any other parent the cast gives null and the button just dismisses.
                parentFragment?.unsubscribeChannel()
            }
            .create()
    }
}
