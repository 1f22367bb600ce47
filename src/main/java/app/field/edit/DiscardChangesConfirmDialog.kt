/*
 * Asks the user to confirm discarding changes: the accept button's click goes to
 * ConfirmDialogClickListener with code 4, while the decline button has no listener and only closes
 * the dialog.
 */
package app.field.edit

import alertdialog.AlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.conversation.tabs.ConfirmDialogClickListener
import com.evrilin.R

class DiscardChangesConfirmDialog() : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialogBuilder(requireContext(), 0)
        val params = builder.params
        params.title = params.context.getText(R.string.discard_changes_confirmation_title)
        return builder
            .setPositiveButton(R.string.discard_changes_confirmation_accept, ConfirmDialogClickListener(this, 4))
            .setNegativeButton(R.string.discard_changes_confirmation_decline)
            .create()
    }
}
