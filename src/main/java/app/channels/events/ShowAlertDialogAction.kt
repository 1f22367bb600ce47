/*
 * Builds and shows a Material alert dialog from AlertDialogParams. Each button is wired to an
 * ActionDialogClickListener that receives the fragment, this action and a button index.
 */
package app.channels.events

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.evrilin.common.presentation.AlertDialogParams

data class ShowAlertDialogAction(
    val key: String,
    val params: AlertDialogParams,
) : UiAction {

    override fun execute(fragment: Fragment, navController: NavController) {
        AlertDialogBuilder(fragment.requireActivity(), params.themeResId).apply {
            // The positive button is always present and uses index 0; the neutral button uses 1
            // and the negative button uses 2.
            setPositiveButton(params.acceptText.getString(context), ActionDialogClickListener(fragment, this@ShowAlertDialogAction, 0))

            // Neutral and negative buttons are added only when their text resolves to non-null.
            params.neutralText?.getString(context)?.let { neutralText ->
                val clickListener = ActionDialogClickListener(fragment, this@ShowAlertDialogAction, 1)
                setNeutralButton(neutralText, clickListener)
            }

            params.declineText?.getString(context)?.let { secondActionText ->
                setNegativeButton(secondActionText, ActionDialogClickListener(fragment, this@ShowAlertDialogAction, 2))
            }

            // Title and message are passed as null when absent.
            setTitle(params.title?.getString(context))
            setMessage(params.message?.getString(context))
            setCancelable(params.cancelable)

            create().show()
        }
    }

    override fun toString(): String = "ShowAlertDialog(key=$key, params=$params)"
}
