/*
 * Handles a failed save of a feed-comment trigger by clearing the loading state and turning the
 * throwable into one UI event. A ForbiddenException shows an alert dialog and an EmptyError asks
 * for navigation to the pro upsell with the keywords block reason. Both go to the trigger
 * repository's event handler, while any other error becomes a snackbar sent through pageSelection.
 */
package app.fennoza

import api.error.ForbiddenException
import app.keyword2.EmptyError
import app.channels.events.ProRequiredNavigation
import app.channels.events.ShowAlertDialogAction
import app.channels.events.SnackbarAction
import app.errors.toErrorMessage
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.formatResource

class FeedCommentSaveErrorLambda(
    private val state: CommentsTriggerPresenterState,
) {
    suspend operator fun invoke(result: Throwable) {
        // Loading is reset before branching, so it is cleared for every error type, including the
        // snackbar fallback.
        state.loading.update(null, false)
        when (result) {
            is ForbiddenException -> state.triggerRepository.eventHandler.invoke(
                ShowAlertDialogAction(
                    dialogKey = "dialog_forbidden",
                    params = AlertDialogParams(
                        title = formatResource(R.string.dialog_forbidden_request_title),
                        message = formatResource(R.string.dialog_forbidden_request_message),
                        neutral = formatResource(R.string.mtrl_picker_confirm),
                    ),
                )
            )
            is EmptyError -> state.triggerRepository.eventHandler.invoke(
                ProRequiredNavigation(
                    reason = BlockReason.BasicBuilder.Automation.Keywords,
                )
            )
            else -> state.pageSelection.invoke(
                SnackbarAction(
                    msg = result.toErrorMessage(),
                )
            )
        }
    }
}
