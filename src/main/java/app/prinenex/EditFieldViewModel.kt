/*
 * Drives a screen that edits one phone or email field of a subscriber on a page, saving through an
 * interactor and reporting back with a navigation result. The caller must set pageId, subscriberId
 * and fieldValue before any action; inputText holds the edited text, and savedValue holds the
 * stored value used for comparison. Saves go either through the request pipeline launched in init
 * or through saveField's own pipeline. Both disable the screen on start, map failures in
 * handleError and post the result under KEY for each emitted result. User actions are tracked in
 * analytics before they act.
 */
package app.prinenex

import androidx.lifecycle.x0_2
import api.error.BadRequest
import api.error.ForbiddenException
import app.channels.events.BackWithResultAction
import app.channels.events.NavigationAction
import app.channels.events.ShowAlertDialogAction
import app.channels.events.SnackbarAction
import app.compose.support.ConsumableEvent
import app.flow.ops.ClientSource
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.asTextValue
import com.evrilin.design.value.res
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.base.domain.bo.withValue
import com.mobile.analytics.generated.EditChannel
import customfield.CufViewModel
import fieldstate.CufDisabledState
import fieldstate.CufErrorState
import flows.FlowOps
import flowsteps.FlowSteps
import java.io.IOException
import systemfield.EditFieldInteractor
import systemfield.SaveFieldRequest
import tracking.AnalyticsTracker

class EditFieldViewModel(
    private val interactor: EditFieldInteractor,
    private val dataSource: ClientSource,
    private val analytics: AnalyticsTracker,
) : CufViewModel() {

    /**
     * These are late-initialised, so reading any of them before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageId: Page.Id
    lateinit var subscriberId: User.Id
    lateinit var fieldValue: SufBo
    /**
     * Null means there is no stored value to compare against, in which case applyChanges saves
     * without asking.
     */
    var savedValue: SufBo? = null

    // Save requests, handled in init
    private val eventBus = e_2.d()

    var inputText: String = ""

    init {
        // The pipeline is launched during construction so that requests later sent on eventBus by
        // applyChanges are collected; each request is mapped to interactor.saveValue, and the
        // onStart step posts CufDisabledState.
        val results = withErrorHandling(
            FlowSteps.onStart(
                FlowOps.switchMapLatest({ request: SaveFieldRequest -> interactor.saveValue(request) }, eventBus)
            ) {
                screenState.k(CufDisabledState)
            },
        ) { error: Throwable -> handleError(error) }
        FlowOps.launchIn(FlowSteps.onEach({ openSystemFieldEditor() }, results), x0_2.j(this))
    }

    override fun applyChanges() {
        analytics.track(EditChannel.ApplyEvent(toAccountIdParam(pageId), fieldValue.toChannelParam()))

        // The property is copied to a local so it can be smart-cast in the checks below. Example:
        // saved "123" with input "123" only posts the result; saved "123" with input "456" asks to
        // replace; a saved entry whose value is null saves directly.
        val savedValue = this.savedValue
        if (savedValue == null) {
            eventBus.send(SaveFieldRequest(pageId, subscriberId, fieldValue.name, inputText))
        } else if (inputText == savedValue.value) {
            openSystemFieldEditor()
        } else if (savedValue.value != null) {
            // An existing value would be overwritten, ask for confirmation first
            screenState.k(CufDisabledState)
            // The when needs no else, so Phone and Email are the only SufBo kinds it has to
            // handle.
            val resTyped = when (fieldValue) {
                is SufBo.Phone -> res(R.string.profile_title_system_field_phone)
                is SufBo.Email -> res(R.string.profile_title_system_field_email)
            }
            val title = res(
                R.string.shortcut_replace_dialog_title,
                resTyped,
                TextValue.Chars(savedValue.value ?: "", null)
            )

            val typeRes = when (fieldValue) {
                is SufBo.Phone -> res(R.string.number)
                is SufBo.Email -> res(R.string.email)
            }
            val message = res(
                R.string.shortcut_replace_dialog_message,
                typeRes,
                inputText.asTextValue()
            )

            // No save is sent here; the dialog reports ReplaceConfirm or ReplaceCancel as its
            // outcome, and the screen stays disabled meanwhile.
            commands.post(
                ShowAlertDialogAction(
                    "replace_field",
                    AlertDialogParams(
                        title = title,
                        message = message,
                        positiveText = res(R.string.shortcut_replace),
                        negativeText = res(R.string.btn_cancel),
                        positiveAction = EditFieldAction.ReplaceConfirm,
                        negativeAction = EditFieldAction.ReplaceCancel,
                    )
                )
            )
        } else {
            eventBus.send(SaveFieldRequest(pageId, subscriberId, fieldValue.name, inputText))
        }
    }

    override fun clearField() {
        analytics.track(EditChannel.ClearEvent(toAccountIdParam(pageId), fieldValue.toChannelParam()))
        // Clearing only tracks the event and asks for confirmation through a one-shot event;
        // nothing is saved here.
        actions.k(ConsumableEvent(EditFieldAction.ShowConfirmClearDialog))
    }

    override fun saveField() {
        // Each call builds and launches a new pipeline with the same disabled start, error mapping
        // and result posting as init, but interactor.saveField gets no inputText.
        val results = withErrorHandling(
            FlowSteps.onStart(interactor.saveField(pageId, subscriberId, fieldValue.name)) {
                screenState.k(CufDisabledState)
            },
        ) { error: Throwable -> handleError(error) }
        FlowOps.launchIn(FlowSteps.onEach({ openSystemFieldEditor() }, results), x0_2.j(this))
    }

    override fun discardChanges() {
        analytics.track(EditChannel.DiscardEvent(toAccountIdParam(pageId), fieldValue.toChannelParam()))
        commands.post(NavigationAction.DEFAULT)
    }

    private fun handleError(error: Throwable) {
        when (error) {
            is BadRequest -> {
                screenState.k(
                    CufErrorState(
                        false,
                        error.info?.spec?.description?.let { TextValue.Chars(it, null) }
                            ?: res(R.string.unknown_error)
                    )
                )
            }
            is ForbiddenException -> {
                // Forbidden shows the viewer dialog, while IOExceptions and anything else post a
                // snackbar with a no-connection or generic message.
                screenState.k(CufErrorState(true, null))
                actions.k(ConsumableEvent(EditFieldAction.ShowYouAreViewerDialog))
            }
            is IOException -> {
                screenState.k(CufErrorState(true, null))
                commands.post(SnackbarAction(res(R.string.title_empty_view_no_connection)))
            }
            else -> {
                screenState.k(CufErrorState(true, null))
                commands.post(SnackbarAction(res(R.string.title_empty_view_oops)))
            }
        }
    }

    fun openSystemFieldEditor() {
        // Posts a back-navigation result under KEY carrying a copy of the field with inputText as
        // its value.
        commands.post(
            BackWithResultAction(
                KEY,
                fieldValue.withValue(inputText),
            )
        )
    }

    companion object {
        const val KEY: String = "edit_system_field"
    }
}
