/*
 * Drives an edit screen for a subscriber's phone or email system field. setParams stores the page,
 * the subscriber, the current value and an optional value to replace, then builds the initial view
 * state. Typing updates `edited`. Apply then does one of three things: it sends a save request, it
 * returns at once, or it first asks through a dialog whose answer comes back in
 * onReplaceFieldResult. Save requests go through one flow collected in the init block, while clear
 * calls its use case directly. Both paths navigate back with the field copied with the new text.
 * setParams must run before any handler, because the lateinit fields are read throughout.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.profile.base.domain.bo.SufBo
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.KeyboardType
import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.design.value.toTextValueChars
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.field.edit.presentation.EditFieldAction.ReplaceCancel
import com.evrilin.ui.field.edit.presentation.EditFieldAction.ReplaceConfirm
import com.evrilin.ui.field.edit.presentation.EditFieldAction.ShowConfirmClearDialog
import com.evrilin.ui.field.edit.presentation.EditFieldAction.ShowConfirmDiscardDialog
import com.evrilin.ui.field.edit.presentation.EditFieldAction.ShowYouAreViewerDialog
import com.evrilin.ui.field.edit.presentation.EditFieldViewModel
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenInitialVs
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs.ActionProgress
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs.ClearProgress
import com.evrilin.ui.field.edit.presentation.vs.EditFieldScreenVs.Editing
import com.evrilin.ui.profile.base.domain.bo.copy
import com.evrilin.ui.profile.channels.edit.systemfield.trackEditChannelApply
import com.evrilin.ui.profile.channels.edit.systemfield.trackEditChannelCancel
import com.evrilin.ui.profile.channels.edit.systemfield.trackEditChannelClear
import com.evrilin.ui.profile.channels.edit.systemfield.trackEditChannelClearInput
import com.evrilin.ui.profile.channels.edit.systemfield.trackEditChannelDiscard
import com.evrilin.ui.profile.channels.edit.systemfield.trackMessageReplaceDialogCancelClicked
import com.evrilin.ui.profile.channels.edit.systemfield.trackMessageReplaceDialogReplaceClicked
import com.evrilin.ui.profile.channels.edit.systemfield.domain.ClearSystemFieldUC
import com.evrilin.ui.profile.channels.edit.systemfield.domain.SetSystemFieldUC
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flatMapConcat

/**
 * The navigation calls below pass "edit_system_field" and "replace_field" as literals, so changing
 * these constants does not change what is sent.
 */
internal const val RESULT_EDIT_SYSTEM_FIELD = "edit_system_field"
internal const val RESULT_REPLACE_FIELD = "replace_field"

/**
 * Supplies the field-type label that the replace dialog inserts into its title.
 */
private fun SufBo.toDialogTitle(): TextValue = when (this) {
    is SufBo.Phone -> R.string.profile_title_system_field_phone.toTextValueResource()
    is SufBo.Email -> R.string.profile_title_system_field_email.toTextValueResource()
}

/**
 * Supplies the field-type label that the replace dialog inserts into its message, next to the new
 * text.
 */
private fun SufBo.toDialogMessage(): TextValue.Resource = when (this) {
    is SufBo.Phone -> R.string.number.toTextValueResource()
    is SufBo.Email -> R.string.email.toTextValueResource()
}

class PrineNexViewModel @Inject constructor(
    private val clearSystemFieldUC: ClearSystemFieldUC,
    private val setSystemFieldUC: SetSystemFieldUC,
    private val analytics: Analytics
) : EditFieldViewModel<PrineNexParams, PrineNexInitialVs>() {

    /**
     * These three are assigned only in setParams, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: Page.Id
    private lateinit var subscriberId: User.Id
    private lateinit var value: SufBo
    /**
     * When set, apply compares the new text against this value and may ask before overwriting it.
     */
    private var valueToReplace: SufBo? = null

    private val setSystemFieldIntent = ConflatedSharedFlow<SetSystemFieldUC.Params>()
    /**
     * Current input text, reset by init to the stored value and later sent as the new value on
     * save.
     */
    private var edited = ""

    init {
        // flatMapConcat runs each emitted request to completion before starting the next. Loading
        // shows ActionProgress, an error goes to showError, and data navigates back. The
        // collection lives in viewModelScope, so it stops when the ViewModel is cleared.
        setSystemFieldIntent
            .flatMapConcat { setSystemFieldUC(it) }
            .onContentLoading { _screenState.value = ActionProgress }
            .onContentError { showError(it) }
            .onContentData { moveBackWithResult() }
            .launchIn(viewModelScope)
    }

    override fun setParams(args: PrineNexParams) {
        pageId = args.pageId
        subscriberId = args.subscriberId
        value = args.value
        valueToReplace = args.valueToReplace

        // Rebuilds text and view state from the newly stored params.
        init()
    }

    override fun init() {
        // A null stored value becomes "", so onBackPressed sees no change until the user types.
        edited = value.value ?: ""
        _screenInitialState.value = toScreenInitialVs(value)
        _fieldVs.value = toFieldVs(value)
    }

    override fun onApplyClicked() {
        analytics.trackEditChannelApply(pageId, value)

        // The local copy lets the when branches smart-cast the mutable property to non-null.
        val valueToReplace = valueToReplace
        when {
            valueToReplace == null -> {
                setSystemFieldIntent.tryEmit(SetSystemFieldUC.Params(pageId, subscriberId, value.name, edited))
            }
            edited == valueToReplace.value -> {
                moveBackWithResult()
            }
            valueToReplace.value != null -> {
                showDialog(valueToReplace)
            }
            else -> {
                setSystemFieldIntent.tryEmit(SetSystemFieldUC.Params(pageId, subscriberId, value.name, edited))
            }
        }
    }

    override fun onClearClicked() {
        analytics.trackEditChannelClear(pageId, value)

        // Clearing waits for the dialog; the use case runs only in onClearConfirmed.
        _actions.value = ShowConfirmClearDialog.asEvent()
    }

    /**
     * Each call starts its own collection, separate from the serialized save flow, so a clear is
     * not queued behind a pending save.
     */
    override fun onClearConfirmed() {
        clearSystemFieldUC(pageId, subscriberId, value.name)
            .onContentLoading { _screenState.value = ClearProgress }
            .onContentError { showError(it) }
            .onContentData {
                // The result sent back is the original field copied with an empty string.
                edited = ""
                val bo = value.copy(edited)
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult("edit_system_field", bo)
                )
            }
            .launchIn(viewModelScope)
    }

    override fun onDiscardChangesConfirmed() {
        analytics.trackEditChannelDiscard(pageId, value)
        // Leaves without saving; edited is dropped.
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onBackPressed(): Boolean {
        // Returns false and shows the discard dialog when input differs from the stored value.
        // Stored null with input "" counts as unchanged and returns true. Stored "123" with input
        // "1234" asks first.
        if (value.value.orEmpty() != edited) {
            _actions.value = ShowConfirmDiscardDialog.asEvent()
            return false
        }
        analytics.trackEditChannelCancel(pageId, value)
        return true
    }

    /**
     * The parameter shadows the `value` property, so here value is the typed string. The flag is
     * false for blank input such as "  ".
     */
    fun onInputChanged(value: String) {
        edited = value
        _screenState.value = Editing(value.isNotBlank())
    }

    fun onClearIconClicked() {
        analytics.trackEditChannelClearInput(pageId, value)
    }

    /**
     * Any other action type is ignored. Confirming sends the same request that apply would send
     * without a dialog.
     */
    fun onReplaceFieldResult(action: Action) {
        when (action) {
            is EditFieldAction.ReplaceConfirm -> {
                analytics.trackMessageReplaceDialogReplaceClicked(pageId, subscriberId, value)
                setSystemFieldIntent.tryEmit(SetSystemFieldUC.Params(pageId, subscriberId, value.name, edited))
            }

            is EditFieldAction.ReplaceCancel -> {
                analytics.trackMessageReplaceDialogCancelClicked(pageId, subscriberId, value)
                // Restores Editing, because showDialog set ActionProgress while the dialog was
                // open.
                _screenState.value = Editing(true)
            }
        }
    }

    private fun showError(error: Throwable) {
        // Only BadRequest shows an inline message, using the server's description or a generic
        // text, with Editing(false, …). Every other error restores Editing(true) and shows a
        // dialog or a snackbar.
        when (error) {
            is ApiError.BadRequest -> {
                val errorMessage = error.info?.spec?.description?.toTextValueChars()
                    ?: R.string.unknown_error.toTextValueResource()
                _screenState.value = Editing(false, errorMessage)
            }

            is ApiError.Forbidden -> {
                _screenState.value = Editing(true)
                _actions.value = ShowYouAreViewerDialog.asEvent()
            }

            is IOException -> {
                _screenState.value = Editing(true)
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(R.string.title_empty_view_no_connection.toTextValueResource())
                )
            }

            else -> {
                _screenState.value = Editing(true)
                dispatchNavigation(
                    GlobalNavigationAction.Snackbar(R.string.title_empty_view_oops.toTextValueResource())
                )
            }
        }
    }

    private fun showDialog(valueToReplace: SufBo) {
        // ActionProgress stays in place until onReplaceFieldResult handles the user's choice.
        _screenState.value = ActionProgress

        val title = value.toDialogTitle()
        // The title combines the field type with the old value, and the message combines the field
        // type with the new text, so the user sees both values.
        val dialog = AlertDialogParams(
            title = R.string.shortcut_replace_dialog_title.toTextValueResource(
                title, valueToReplace.value.orEmpty().toTextValueChars()
            ),
            message = R.string.shortcut_replace_dialog_message.toTextValueResource(
                value.toDialogMessage(), edited.toTextValueChars()
            ),
            acceptText = R.string.shortcut_replace.toTextValueResource(),
            declineText = R.string.btn_cancel.toTextValueResource(),
            acceptAction = ReplaceConfirm,
            declineAction = ReplaceCancel
        )

        dispatchNavigation(
            GlobalNavigationAction.ShowAlertDialog("replace_field", dialog)
        )
    }

    /**
     * Shared by a successful save and by the path where the text already equals the value to
     * replace.
     */
    private fun moveBackWithResult() {
        val bo = value.copy(edited)
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult("edit_system_field", bo)
        )
    }

    private fun toScreenInitialVs(bo: SufBo): EditFieldScreenInitialVs {
        // A stored value that is not being replaced means the field is edited rather than added
        val isEdit = !bo.value.isNullOrEmpty() && valueToReplace == null
        // The clear button title is given only when editing. For example, stored "x" with nothing
        // to replace shows the edit title and a clear button, while stored "x" with a value to
        // replace shows the add title and no clear button.
        val clearBtnTitle = if (isEdit) R.string.edit_field_clear_title_default.toTextValueResource() else null

        return when (bo) {
            is SufBo.Email -> {
                val title = if (!isEdit)
                    R.string.channels_title_add_email
                else
                    R.string.channels_title_edit_email
                EditFieldScreenInitialVs(title.toTextValueResource(), clearTitle = clearBtnTitle)
            }

            is SufBo.Phone -> {
                val title = if (!isEdit)
                    R.string.channels_title_add_phone
                else
                    R.string.channels_title_edit_phone
                EditFieldScreenInitialVs(title.toTextValueResource(), clearTitle = clearBtnTitle)
            }
        }
    }

    /**
     * input is null when nothing is stored. The variant chooses the hint, the description and an
     * EMAIL or PHONE keyboard.
     */
    private fun toFieldVs(systemField: SufBo): PrineNexInitialVs {
        return when (systemField) {
            is SufBo.Email -> {
                PrineNexInitialVs(
                    input = systemField.value?.toTextValueChars(),
                    hint = R.string.edit_email_hint.toTextValueResource(),
                    description = R.string.edit_email_description.toTextValueResource(),
                    keyboardType = KeyboardType.EMAIL
                )
            }

            is SufBo.Phone -> {
                PrineNexInitialVs(
                    input = systemField.value?.toTextValueChars(),
                    hint = R.string.edit_phone_hint.toTextValueResource(),
                    description = R.string.edit_phone_description.toTextValueResource(),
                    keyboardType = KeyboardType.PHONE
                )
            }
        }
    }
}
