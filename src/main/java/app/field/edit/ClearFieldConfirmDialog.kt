/*
 * Asks the user to confirm clearing a field: the dialog has a title, a decline button with no
 * listener, and an accept button whose click goes to ConfirmDialogClickListener with code 3.
 */
package app.field.edit

import alertdialog.AlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.conversation.tabs.ConfirmDialogClickListener
import com.evrilin.R

class ClearFieldConfirmDialog() : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialogBuilder(requireContext(), 0)
        val params = builder.params
        params.title = params.context.getText(R.string.clear_field_confirmation_title)
        return builder
            .setNegativeButton(R.string.clear_field_confirmation_decline)
            .setPositiveButton(R.string.clear_field_confirmation_accept, ConfirmDialogClickListener(this, 3))
            .create()
    }
}
