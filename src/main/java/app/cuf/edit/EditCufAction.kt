/*
 * Drives one custom field edit for a given user through an EditCufViewModel, on top of the
 * DrasaRelHandler base. Submitting saves the edited value, while clearing first asks for
 * confirmation in onStart and then clears in onStop. Both requests are flows launched in the view
 * model's scope that show progress while loading, call onFieldsSaved on data and route failures to
 * handleError. Apply, cancel, discard and clear steps are each reported to analytics.
 */
package app.cuf.edit

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.analytics.toFieldIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentError
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs
import com.evrilin.ui.profile.fields.base.trackEditCufApply
import com.evrilin.ui.profile.fields.base.trackEditCufCancel
import com.evrilin.ui.profile.fields.base.trackEditCufDiscard
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import com.evrilin.util.asEvent
import com.mobile.analytics.generated.EditCuf
import com.mobile.analytics.generated.FieldIdParam
import com.mobile.analytics.generated.TimespendParam
import kotlinx.coroutines.flow.launchIn
import java.io.IOException

class EditCufAction(
    private val presenter: EditCufViewModel<*>,
    private val userId: User.Id
) : DrasaRelHandler(presenter) {

    override fun submitResult() {
        presenter.analytics.trackEditCufApply(presenter.pageId, userId, presenter.value)

        // The edited value is sent as its raw string form.
        val cufValueStr = presenter.edited.rawString()

        val action = presenter.setCustomFieldUC(presenter.pageId, userId, presenter.value.id, cufValueStr)

        action.onContentLoading { presenter.showProgress() }
            .onContentError(::handleError)
            .onContentData { presenter.onFieldsSaved() }
            .launchIn(presenter.viewModelScope)
    }

    override fun canLeave(): Boolean {
        // The base class decides; a refusal is recorded as a cancel before it is returned.
        val canLeave = super.canLeave()
        if (!canLeave) {
            presenter.analytics.trackEditCufCancel(presenter.pageId, userId, presenter.value)
        }
        return canLeave
    }

    override fun onStart() {
        presenter.events.value = EditFieldAction.ShowConfirmClearDialog.asEvent()
        presenter.analytics.trackEvent(
            EditCuf.ClearEvent(
                accountIdParam = presenter.pageId.toAccountIdParam(),
                subIdParam = userId.toSubIdParam(),
                timespendParam = TimespendParam(0L),
                fieldIdParam = FieldIdParam(presenter.value.id.toLong()),
                typeParam = presenter.value.toTypeParam()
            )
        )
    }

    override fun onStop() {
        val action = presenter.clearCustomFieldUC(presenter.pageId, userId, presenter.value.id)
        action.onContentLoading { presenter.showProgress() }
            .onContentError(::handleError)
            .onContentData { presenter.onFieldsSaved() }
            .launchIn(presenter.viewModelScope)
    }

    override fun onCancel() {
        presenter.analytics.trackEditCufDiscard(presenter.pageId, userId, presenter.value)
        // Analytics is recorded before the base class handles the cancel.
        super.onCancel()
    }

    /**
     * Every branch resets the screen to Editing; only a bad request also disables the action.
     */
    fun handleError(e: Throwable) = with(presenter) {
        when (e) {
            is ApiError.BadRequest -> {
                _screenState.value = EditFieldScreenVs.Editing(
                    actionEnabled = false,
                    error = e.info?.spec?.description?.let { TextValue.Chars(it, null) }
                        ?: R.string.unknown_error.toTextValueResource()
                )
            }
            is ApiError.Forbidden -> {
                _screenState.value = EditFieldScreenVs.Editing(actionEnabled = true, error = null)
                // Forbidden keeps the form usable and shows the viewer dialog instead of an inline
                // error.
                events.value = EditFieldAction.ShowYouAreViewerDialog.asEvent()
            }
            is IOException -> {
                _screenState.value = EditFieldScreenVs.Editing(actionEnabled = true, error = null)
                dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.title_empty_view_no_connection.toTextValueResource()))
            }
            else -> {
                _screenState.value = EditFieldScreenVs.Editing(actionEnabled = true, error = null)
                dispatchNavigation(GlobalNavigationAction.Snackbar(R.string.title_empty_view_oops.toTextValueResource()))
            }
        }
    }

}
