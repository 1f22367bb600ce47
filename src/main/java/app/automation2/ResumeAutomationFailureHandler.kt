/*
 * Turns a failed resume-automation result into a snackbar event sent through the owning view
 * model's uiEvents; a successful result sends nothing.
 */
package app.automation2

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.toTextViewBinder
import com.evrilin.util.Result

internal class ResumeAutomationFailureHandler(
    private val owner: QuickActionsViewModel
) {

    fun handle(result: Result<*>) {
        if (result.isFailure) {
            val snackbar = SnackbarAction(R.string.resume_automation_failed.toTextViewBinder())
            owner.uiEvents.send(snackbar)
        }
    }
}
