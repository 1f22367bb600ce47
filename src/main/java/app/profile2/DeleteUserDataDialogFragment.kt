/*
 * Builds the confirmation dialog for deleting user data as a Material alert with a title, a
 * message, a decline button and an accept button. The accept button is wired to
 * ConfirmDialogClickListener with this fragment and 5.
 */
package app.profile2

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.conversation.tabs.ConfirmDialogClickListener
import app.ui.resources.text
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrilin.R

class DeleteUserDataDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(text(R.string.delete_user_data_confirmation_title))
            .setMessage(text(R.string.delete_user_data_confirmation_message))
            .setNegativeButton(text(R.string.delete_user_data_confirmation_decline), null)
            .setPositiveButton(
                text(R.string.delete_user_data_confirmation_accept),
                ConfirmDialogClickListener(this, 5)
            )
        return builder.create()
    }
}
