/*
 * Holds formatted snackbar text, the text of its action button and the Action to run, as a
 * UiAction.
 */
package app.channels.events

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.evrilin.ui.action.Action
import textvalue.FormattedText

data class SnackbarWithAction(
    val text: FormattedText,
    val actionText: FormattedText,
    val action: Action,
) : UiAction {
    override fun execute(
        fragment: Fragment,
        navController: NavController,
    ) {
    }
}
