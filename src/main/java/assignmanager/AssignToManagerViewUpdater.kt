/*
 * Switches the dialog between its loading and error layouts, or returns the fragment's arguments,
 * depending on the id. Id 0 shows only the progress view. Id 1 shows only the error view and makes
 * it clickable. Any other id returns the arguments and reports a failure first when they are null.
 */
package assignmanager

import android.view.View
import app.ui.util2.UiUtils
import com.evrilin.ui.conversation.assign.AssignToManagerDialogFragment
import errors.ErrorReporter2

class AssignToManagerViewUpdater(
    private val fragment: AssignToManagerDialogFragment,
    private val id: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            // Loading state
            0 -> {
                UiUtils.hide(fragment.recyclerView, View.GONE, false)
                UiUtils.show(fragment.progressView, false)
                UiUtils.hide(fragment.errorView, View.GONE, false)
                Unit
            }
            // Error state
            1 -> {
                val errorView: View = fragment.errorView
                UiUtils.show(errorView, false)
                // A new listener is set each time the error state is shown, replacing any earlier
                // one.
                errorView.setOnClickListener(ErrorClickListener(fragment))
                UiUtils.hide(fragment.recyclerView, View.GONE, false)
                UiUtils.hide(fragment.progressView, View.GONE, false)
                Unit
            }
            else -> {
                val arguments = fragment.arguments
                if (arguments == null) {
                    ErrorReporter2.fail(fragment, "Fragment ", " has null arguments")
                }
                arguments
            }
        }
    }
}
