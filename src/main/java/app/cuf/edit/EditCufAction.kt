package app.cuf.edit

import androidx.lifecycle.viewModelScope
import app.channels.events.SnackbarAction
import app.compose.support.ConsumableEvent
import app.cuf.state.CufErrorState
import api.error.BadRequest
import api.error.ForbiddenException
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCufTypeParam
import com.evrilin.analytics.toFieldIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.text
import com.evrilin.domain.entity.User
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment
import com.mobile.analytics.generated.ActionParam
import com.mobile.analytics.generated.EditCuf
import com.mobile.analytics.generated.FieldIdParam
import com.mobile.analytics.generated.TimespendParam
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import java.io.IOException

/**
 * Edit handler for one user's custom field; saves, clears and discards go through presenter, with
 * analytics tracked on each step.
 */
class EditCufAction(
    private val presenter: EditCufsBaseFragment,
    private val userId: User.Id
) : DrasaRelHandler(presenter) {

    /**
     * Every event here reports timespent as 0 rather than a measured duration.
     */
    override fun submitResult() {
        presenter.analytics.track(
            EditCuf.ApplyEvent(
                accountIdParam = presenter.pageId.toAccountIdParam(),
                subIdParam = userId.toSubIdParam(),
                timespendParam = TimespendParam(0L),
                fieldIdParam = presenter.value.toFieldIdParam(),
                typeParam = presenter.value.toCufTypeParam()
            )
        )

        // The field value is always sent as the raw string of the edited value, whatever the field
        // type.
        val cufValueStr = presenter.editedValue.rawString()

        val action = presenter.setCustomFieldUC(presenter.pageId, userId, presenter.value.id, cufValueStr)

        // Progress shows when collection starts, failures go to handleError, and onFieldsSaved
        // runs per emitted result; the job lives in presenter.viewModelScope, so it is cancelled
        // with it.
        presenter.collectWithErrorHandler(action.onStart { presenter.showProgress() }, ::handleError)
            .mapLatest { presenter.onFieldsSaved(presenter) }
            .launchIn(presenter.viewModelScope)
    }

    override fun canLeave(): Boolean {
        // CancelEvent is tracked only when the base handler refuses to leave.
        val canLeave = super.canLeave()
        if (!canLeave) {
            presenter.analytics.track(
                EditCuf.CancelEvent(
                    accountIdParam = presenter.pageId.toAccountIdParam(),
                    subIdParam = userId.toSubIdParam(),
                    actionParam = ActionParam("click"),
                    fieldIdParam = presenter.value.toFieldIdParam(),
                    typeParam = presenter.value.toCufTypeParam()
                )
            )
        }
        return canLeave
    }

    /**
     * Starting a clear does not clear anything; it only raises the confirm dialog, and ClearEvent
     * is tracked before the user answers.
     */
    override fun onStart() {
        presenter.dialogEvents.value = ConsumableEvent(EditFieldAction.ShowConfirmClearDialog)
        presenter.analytics.track(
            EditCuf.ClearEvent(
                accountIdParam = presenter.pageId.toAccountIdParam(),
                subIdParam = userId.toSubIdParam(),
                timespendParam = TimespendParam(0L),
                fieldIdParam = FieldIdParam(presenter.value.id.toLong()),
                typeParam = presenter.value.toCufTypeParam()
            )
        )
    }

    /**
     * The clear request itself, using the same progress, error and save pipeline as submitResult.
     */
    override fun onStop() {
        val action = presenter.clearCustomFieldUC(presenter.pageId, userId, presenter.value.id)
        presenter.collectWithErrorHandler(action.onStart { presenter.showProgress() }, ::handleError)
            .mapLatest { presenter.onFieldsSaved(presenter) }
            .launchIn(presenter.viewModelScope)
    }

    override fun onCancel() {
        presenter.analytics.track(
            EditCuf.DiscardEvent(
                accountIdParam = presenter.pageId.toAccountIdParam(),
                subIdParam = userId.toSubIdParam(),
                timespendParam = TimespendParam(0L),
                fieldIdParam = presenter.value.toFieldIdParam(),
                typeParam = presenter.value.toCufTypeParam()
            )
        )
        // The discard event is tracked before the base cancel runs.
        super.onCancel()
    }

    /**
     * BadRequest shows an inline message, the server description or a generic one; every other
     * failure sets a fullscreen error with no message.
     */
    fun handleError(e: Throwable) = with(presenter) {
        when (e) {
            is BadRequest -> {
                errorState.value = CufErrorState(
                    isFullscreen = false,
                    message = e.info?.spec?.description?.let { TextValue.Chars(it, null) }
                        ?: text(R.string.unknown_error)
                )
            }
            is ForbiddenException -> {
                errorState.value = CufErrorState(isFullscreen = true, message = null)
                // Forbidden means the user can only view, so the viewer dialog follows the
                // fullscreen error.
                dialogEvents.value = ConsumableEvent(EditFieldAction.ShowYouAreViewerDialog)
            }
            is IOException -> {
                errorState.value = CufErrorState(isFullscreen = true, message = null)
                eventSink.post(SnackbarAction(text(R.string.title_empty_view_no_connection)))
            }
            else -> {
                errorState.value = CufErrorState(isFullscreen = true, message = null)
                eventSink.post(SnackbarAction(text(R.string.title_empty_view_oops)))
            }
        }
    }

}
