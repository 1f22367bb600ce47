/*
 * Lets the user edit an automation flow's name and save it. The current name is kept in LiveData,
 * starting from the name passed in params, and the loading flag starts false. Leaving compares the
 * current name with that original and asks before discarding a changed one. Saving records an
 * analytics event and runs the rename use case. Its flow raises the loading flag, and on success
 * returns to the previous screen with a result or on error shows a snackbar.
 */
package com.evrilin.ui.automations.flowrename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.common.presentation.delegate.dispatchchanges.discardChangesDialog
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.ex.toStringForSnack
import com.evrilin.timber.Timber
import com.evrilin.ui.action.DiscardChangesAction
import com.evrilin.ui.automations.list.base.domain.RenameFlowUC
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.launchIn

class FlowRenameViewModel
@AssistedInject
constructor(
    @Assisted val params: FlowRenameParams,
    private val renameFlowUC: RenameFlowUC,
    private val analytics: Analytics
) : BaseViewModel(), BackPressedViewModelDelegate {

    // params.name is both the starting value and the baseline that onNavigationClick compares
    // against.
    private val _nameState = MutableLiveData(params.name)
    val nameState: LiveData<String> = _nameState
    private val _loadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = _loadingState

    fun onFlowNameChange(name: String) {
        _nameState.value = name
    }

    fun onNavigationClick() {
        // For example, editing "Morning" to "Evening" shows the discard dialog, but editing it
        // back to "Morning" simply goes back.
        if (_nameState.value != params.name) {
            dispatchNavigation(GlobalNavigationAction.ShowAlertDialog.discardChangesDialog())
        } else {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    override fun onBackPressed(): Boolean {
        onNavigationClick()
        return false
    }

    fun onRenameClick() {
        analytics.trackFlowRenameActionClicked(params.pageId)

        // Each click starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        renameFlowUC(
                params.pageId,
                params.flowNamespace,
                requireNotNull(_nameState.value)
        ).onContentLoading { _loadingState.value = true }
                .onContentData { onRenameFlowSuccess() }
                .onContentError { onRenameFlowError(it) }
                .launchIn(viewModelScope)
    }

    fun onDiscardChangesResult(action: DiscardChangesAction) {
        // Any other action leaves the user on this screen with the edited name.
        if (action == DiscardChangesAction.Accept) {
            dispatchNavigation(GlobalNavigationAction.Back)
        }
    }

    private fun onRenameFlowSuccess() {
        _loadingState.value = false
        // Passing true under resultKey tells the previous screen that the rename succeeded.
        dispatchNavigation(GlobalNavigationAction.BackWithResult(params.resultKey, true))
    }

    private fun onRenameFlowError(t: Throwable) {
        // The flag is cleared on error as well as on success, so the loading state ends after a
        // failure too.
        _loadingState.value = false
        Timber.w(t, "Error renaming automation flow!")
        dispatchNavigation(GlobalNavigationAction.Snackbar(t.toStringForSnack()))
    }

    // Dagger supplies the use case and analytics, and the caller supplies params through create.
    @AssistedFactory
    interface Factory {
        fun create(params: FlowRenameParams): FlowRenameViewModel
    }
}
