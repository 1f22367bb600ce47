/*
 * Holds the button being edited on the settings screen and turns edits, validation and dialog
 * answers into analytics events and navigation. The fragment must assign params, button and the
 * first state before any handler runs, since the lateinit fields throw until then. Each edit
 * replaces button with a changed copy and re-renders state from it together with availableErrors,
 * which edits shrink and failed saves grow. Leaving goes back directly, through the
 * discard-changes dialog, or with a ButtonSettingsResult carrying ADD, UPDATE or DELETE.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evrilin.common.navigation.action.GlobalNavigationAction

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import changes.ChangeAction
import com.evrilin.R
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.common.domain.ValidationResult
import com.evrilin.ui.automations.common.domain.keyboard.validate
import com.evrilin.ui.automations.host.blocks.button.domain.ButtonSettingsResult
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.mobile.analytics.generated.ButtonSettings

import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog

import viewmodel.BaseViewModel
import com.evrilin.ui.action.DiscardChangesAction

import com.evrilin.ui.automations.common.domain.keyboard.KeyboardValidationError as CaptionError


import com.mobile.analytics.Analytics
import javax.inject.Inject

import java.util.LinkedHashSet

class ButtonSettingsViewModel @Inject constructor(
    val analytics: Analytics,
) : BaseViewModel() {

    /**
     * handleClose, the update methods, onDeleteClick and onActionClick all read it, directly or
     * through hasInitButtonParam, so it has to be set first.
     */
    lateinit var params: ButtonSettingsParams
    /**
     * The working copy: each edit swaps in a new copy, while the initial button in params stays as
     * passed and serves as the baseline in handleClose.
     */
    lateinit var button: KeyboardBo
    val stateLiveData = MutableLiveData<ButtonSettingsVs>()
    /**
     * Observers read this; writes go through stateLiveData, whose value setter must run on the
     * main thread.
     */
    val state: LiveData<ButtonSettingsVs> = stateLiveData

    /**
     * Errors currently shown: filled by failed saves and pruned by edits; as a set it holds each
     * error once and keeps insertion order.
     */
    val availableErrors = LinkedHashSet<CaptionError>()

    // Used when the screen is opened without an existing button.
    val defaultButton: KeyboardBo by lazy(LazyThreadSafetyMode.NONE) { createDefaultButton() }
    private val fallbackButton: KeyboardBo by lazy(LazyThreadSafetyMode.NONE) { createFallbackButton() }

    /**
     * Decides UPDATE versus ADD on save and is passed to each toVs call.
     */
    fun hasInitButtonParam() = params.button != null

    /**
     * Serves both back presses and the navigation icon; the closed event is tracked even when the
     * discard dialog then keeps the user on screen, and the return value is always false.
     */
    fun handleClose(): Boolean {
        analytics.track(ButtonSettings.ClosedEvent(params.pageId.toAccountIdParam()))
        val initButton = params.button
        // Example: opened without a button, typing "Hi" and then clearing it leaves oid, type and
        // caption equal to those of the cached defaultButton, so Back runs without the dialog.
        val isButtonChange = if (initButton != null) {
            button != params.button
        } else {
            button != defaultButton
        }
        dispatchNavigation(
            if (isButtonChange) {
                discardChangesDialog()
            } else {
                GlobalNavigationAction.Back
            }
        )
        return false
    }

    /**
     * Both URL errors clear on any URL edit and return only on the next failed save; a button
     * whose type is not Url keeps its type and is just re-rendered.
     */
    fun updateUrl(url: String) {
        availableErrors -= CaptionError.InvalidUrl
        availableErrors -= CaptionError.EmptyUrl
        val urlType = button.type as? KeyboardTypeBo.Url
        if (urlType != null) {
            button = button.copy(type = urlType.copy(url))
        }
        stateLiveData.value = button.toVs(hasInitButtonParam(), availableErrors)
    }

    /**
     * EmptyCaption clears on any edit, but TooLongCaption clears only at 20 characters or fewer:
     * at 21 it stays shown, at 20 it goes; neither error is added here.
     */
    fun updateCaption(caption: String) {
        availableErrors -= CaptionError.EmptyCaption
        if (caption.length <= 20) {
            availableErrors -= CaptionError.TooLongCaption
        }
        button = button.copy(caption = caption)
        stateLiveData.value = button.toVs(hasInitButtonParam(), availableErrors)
    }

    /** The discard-changes dialog's answer: accepting leaves the screen, declining keeps the edits. */
    fun onDiscardChangesResult(action: DiscardChangesAction) {
        when (action) {
            DiscardChangesAction.Accept -> dispatchNavigation(GlobalNavigationAction.Back)
            DiscardChangesAction.Decline -> Unit
        }
    }

    /** Delete tap (R8 ActionInvoker case 17): tracked, then the delete confirmation under "delete_button". */
    fun onDeleteClick() {
        analytics.track(
            ButtonSettings.DeleteButton.ClickedEvent(params.pageId.toAccountIdParam(), params.channelId.toChannelParam())
        )
        // The answer returns as a fragment result that the fragment passes to
        // onDeleteButtonResult.
        dispatchNavigation(GlobalNavigationAction.ShowAlertDialog(KEY_DIALOG_DELETE_BUTTON, deleteDialogParams()))
    }

    /**
     * Save/add tap (R8 ActionInvoker case 18): a valid button goes back under "result_button_settings" as UPDATE when
     * the screen was opened with a button, else ADD; an invalid one adds its errors to the shown ones and tracks each.
     */
    fun onActionClick() {
        analytics.track(
            ButtonSettings.Apply.ClickedEvent(params.pageId.toAccountIdParam(), params.channelId.toChannelParam())
        )
        when (val validation = button.validate()) {
            ValidationResult.Valid -> {
                // The result carries the working copy with all edits, plus the ids from params
                // unchanged.
                val operation = if (hasInitButtonParam()) ChangeAction.UPDATE else ChangeAction.ADD
                dispatchNavigation(
                    GlobalNavigationAction.BackWithResult(
                        RESULT_BUTTON_SETTINGS,
                        ButtonSettingsResult(operation, button, params.oid, params.contentId, params.dataId),
                    )
                )
            }
            is ValidationResult.Invalid -> {
                availableErrors.addAll(validation.errors)
                stateLiveData.value = button.toVs(hasInitButtonParam(), availableErrors)
                val accountId = params.pageId.toAccountIdParam()
                val channel = params.channelId.toChannelParam()
                // Events follow the whole shown set rather than this validation alone, so an error
                // still shown from an earlier save is tracked again; TooLongCaption has no event.
                if (CaptionError.EmptyUrl in availableErrors) {
                    analytics.track(ButtonSettings.EmptyUrl.ErrorEvent(accountId, channel))
                }
                if (CaptionError.EmptyCaption in availableErrors) {
                    analytics.track(ButtonSettings.EmptyTitle.ErrorEvent(accountId, channel))
                }
                if (CaptionError.InvalidUrl in availableErrors) {
                    analytics.track(ButtonSettings.InvalidUrl.ErrorEvent(accountId, channel))
                }
            }
        }
    }

    /**
     * The delete confirmation's answer (R8 ButtonSettingsActions case 0): only AcceptDeleteButton acts, tracked and
     * then the DELETE result goes back under "result_button_settings".
     */
    fun onDeleteButtonResult(action: ButtonSettingsAction?) {
        // The DELETE result carries the working copy, unsaved edits included, not the button
        // passed in params.
        if (action != ButtonSettingsAction.AcceptDeleteButton) return
        analytics.track(
            ButtonSettings.ConfirmDeleteButton.ClickedEvent(params.pageId.toAccountIdParam(), params.channelId.toChannelParam())
        )
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                RESULT_BUTTON_SETTINGS,
                ButtonSettingsResult(ChangeAction.DELETE, button, params.oid, params.contentId, params.dataId),
            )
        )
    }

    // The delete confirmation (R8 NoArgUtilsCall case 22): the four delete texts, AcceptDeleteButton / DeclineDeleteButton.
    private fun deleteDialogParams() = AlertDialogParams(
        title = R.string.automation_button_settings_delete_title.toTextValueResource(),
        message = R.string.automation_button_settings_delete_message.toTextValueResource(),
        acceptText = R.string.automation_button_settings_delete_accept.toTextValueResource(),
        declineText = R.string.automation_button_settings_delete_decline.toTextValueResource(),
        acceptAction = ButtonSettingsAction.AcceptDeleteButton,
        declineAction = ButtonSettingsAction.DeclineDeleteButton,
    )

    /**
     * Its answer reaches onDiscardChangesResult through the fragment's
     * DiscardChangesDialogResultHandlerDelegate.
     */
    private fun discardChangesDialog() =
        GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()

    companion object {
        // A Url-typed button with empty caption and URL; since defaultButton builds it once, its
        // randomId oid stays fixed for the comparison in handleClose.
        private fun createDefaultButton() = KeyboardBo(
            oid = randomId(),
            type = KeyboardTypeBo.Url(url = ""),
            caption = "",
        )

        private fun createFallbackButton() = KeyboardBo(
            oid = randomId(),
            type = KeyboardTypeBo.Url(url = ""),
            caption = "",
        )
    }
}
