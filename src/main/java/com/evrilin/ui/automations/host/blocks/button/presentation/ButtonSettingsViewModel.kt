package com.evrilin.ui.automations.host.blocks.button.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evrilin.common.navigation.action.GlobalNavigationAction

import com.evrilin.analytics.toAccountIdParam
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

    lateinit var params: ButtonSettingsParams
    lateinit var button: KeyboardBo
    val stateLiveData = MutableLiveData<ButtonSettingsVs>()
    val state: LiveData<ButtonSettingsVs> = stateLiveData

    /**
     * Insertion-ordered and without duplicates. The updates below only ever remove entries from
     * it.
     */
    val availableErrors = LinkedHashSet<CaptionError>()

    // Used when the screen is opened without an existing button.
    val defaultButton: KeyboardBo by lazy(LazyThreadSafetyMode.NONE) { createDefaultButton() }
    private val fallbackButton: KeyboardBo by lazy(LazyThreadSafetyMode.NONE) { createFallbackButton() }

    fun hasInitButtonParam() = params.button != null

    /**
     * The discard dialog is shown only when the button differs from its starting value. A copied
     * value that is equal again, such as a caption typed back to the original, counts as
     * unchanged.
     */
    fun handleClose(): Boolean {
        analytics.track(ButtonSettings.ClosedEvent(params.pageId.toAccountIdParam()))
        val initButton = params.button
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

    fun updateUrl(url: String) {
        // Any URL edit clears both URL errors, whatever the new text.
        availableErrors -= CaptionError.InvalidUrl
        availableErrors -= CaptionError.EmptyUrl
        // A non-URL button keeps its type unchanged, but the state is still re-emitted.
        val urlType = button.type as? KeyboardTypeBo.Url
        if (urlType != null) {
            button = button.copy(type = urlType.copy(url))
        }
        stateLiveData.value = button.toVs(hasInitButtonParam(), availableErrors)
    }

    fun updateCaption(caption: String) {
        availableErrors -= CaptionError.EmptyCaption
        // TooLongCaption is cleared only within 20 characters. A 21-character caption keeps it,
        // and a 20-character caption clears it. It is never added here.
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

    private fun discardChangesDialog() =
        GlobalNavigationAction.ShowAlertDialog.discardChangesDialog()

    companion object {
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
