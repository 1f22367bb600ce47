/*
 * Drives the channel-replacement confirmation screen. It keeps the params handed in, reloads the
 * user profile when the user confirms, and on success navigates back with a
 * ConfirmChannelReplaceResult that pairs the new SufBo with the profile's current one of the same
 * kind. Confirm clicks and retries go into a conflated channel whose flow, started in init and
 * tied to viewModelScope, runs LoadUserProfileUC and passes each result to toUiState. Loading and
 * errors are published on state, while back and link clicks record analytics, and back also
 * navigates. setParams must run before any click handler.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.conversation.shortcuts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.toEmptyVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.domain.usecase.LoadUserProfileUC
import com.evrilin.domain.usecase.UserProfileResult
import com.evrilin.kotlin.ex.safeOffer
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.base.domain.bo.UserProfileBo
import com.evrilin.ui.profile.channels.confirmation.trackConfirmEditChannelCancelClicked
import com.evrilin.ui.profile.channels.confirmation.trackConfirmEditChannelContinueClicked
import com.evrilin.ui.profile.channels.confirmation.trackConfirmEditChannelTermOfServiceClicked
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConfirmChannelReplaceViewModel @Inject constructor(
    loadUserProfileUC: LoadUserProfileUC,
    val analytics: Analytics,
) : BaseViewModel() {

    /**
     * These are lateinit, so reading any of them before setParams throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageId: Page.Id
    private lateinit var userId: User.Id
    private lateinit var value: SufBo

    /**
     * The channel is conflated, so if several requests arrive while a load is still running, only
     * the latest is kept for the next load.
     */
    private val loadUserProfileIntent = ConflatedBroadcastChannel<LoadUserProfileUC.Params>()

    private val _state = MutableLiveData<ContentVs<Unit>>()
    val state: LiveData<ContentVs<Unit>> = _state

    init {
        // flatMapConcat collects each load flow to its end before starting the next, so the
        // results of two loads never interleave.
        loadUserProfileIntent.asFlow()
            .flatMapConcat { loadUserProfileUC.invoke(it) }
            .onEach { toUiState(it) }
            .launchIn(viewModelScope)
    }

    fun setParams(params: ConfirmChannelReplaceParams) {
        pageId = params.pageId
        userId = params.userId
        value = params.value
    }

    fun onActionClicked() {
        loadUserProfileIntent.safeOffer(LoadUserProfileUC.Params(pageId, userId))
    }

    fun onBackPressed() {
        analytics.trackConfirmEditChannelCancelClicked(pageId)
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    fun onLinkClicked() {
        analytics.trackConfirmEditChannelTermOfServiceClicked(pageId)
    }

    /**
     * Both NoConnection and Oops retry by sending a fresh load request; any other reason is
     * ignored.
     */
    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            is EmptyVsReason.NoConnection -> onActionClicked()
            is EmptyVsReason.Oops -> onActionClicked()
            else -> {}
        }
    }

    /**
     * Only Oops acts, opening the link from R.string.href_evrilin_support in a custom tab; other
     * reasons do nothing.
     */
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) = when (reason) {
        EmptyVsReason.Oops -> dispatchNavigation(
            GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource())
        )
        else -> {}
    }

    private fun onUserProfileLoadSuccess(userProfile: UserProfileBo) {
        // The profile's current channel of the same kind is the one being replaced
        val valueToReplace = when (value) {
            is SufBo.Email -> userProfile.sufs.email
            is SufBo.Phone -> userProfile.sufs.phone
        }

        analytics.trackConfirmEditChannelContinueClicked(pageId)
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                RESULT_REPLACE_CHANNEL,
                ConfirmChannelReplaceResult(value, valueToReplace)
            )
        )
    }

    /**
     * Data does not touch state: the last published state stays in place while the screen
     * navigates back with the result.
     */
    private fun toUiState(result: UserProfileResult) {
        when (result) {
            is UserProfileResult.Error -> _state.value = ContentVs.Error(result.error.toEmptyVs())
            UserProfileResult.Loading -> _state.value = ContentVs.Loading
            is UserProfileResult.Data -> onUserProfileLoadSuccess(result.value)
        }
    }
}
