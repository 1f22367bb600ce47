/*
 * Turns a failed delete into user feedback. It first passes a HideModalProgress event to the view
 * model's segmentsMutable and routes progressMutable through e_2. It then builds exactly one
 * action from the error type and sends it on the view model's actions channel.
 */
package lanvinia

import app.channels.events.ShowAlertDialogAction
import app.channels.events.SnackbarAction
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.formatter
import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent
import api.error.ForbiddenException
import java.io.IOException

class DeleteErrorLambda(
    private val viewModel: LanviNiaViewModel
) {
    val showDeleteError: suspend (Throwable) -> Unit = { error ->
        viewModel.segmentsMutable.k(ConsumableEvent(GlobalAction.HideModalProgress))
        // Writes the current progress value back unchanged.
        val progress = viewModel.progressMutable
        e_2.u(progress, e_2.n(progress))
        when {
            // Branches are checked top to bottom, so a throwable that matched both
            // ForbiddenException and IOException would get the "dialog_forbidden" alert, not the
            // snackbar.
            error is ForbiddenException -> {
                ShowAlertDialogAction(
                    "dialog_forbidden",
                    AlertDialogParams(
                        R.string.dialog_forbidden_request_title.formatter(),
                        R.string.dialog_forbidden_request_message.formatter(),
                        R.string.mtrl_picker_confirm.formatter()
                    ),
                )
            }

            // Every throwable that is not one of the two named types falls to the unknown-error
            // snackbar, so the when always yields an action to send.
            error is IOException -> SnackbarAction(R.string.title_empty_view_no_connection.formatter())
            else -> SnackbarAction(R.string.unknown_error.formatter())
        }.run { viewModel.actions.send(this) }
    }
}
