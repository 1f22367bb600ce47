/*
 * Runs a confirmation screen for replacing a user's phone or email channel. On confirm it reloads
 * the user's profile and then navigates back with both the old channel value and the newly loaded
 * one. setParams must run first, because pageId, userId and value are lateinit and every other
 * action reads them. onActionClicked sends a request into a shared flow, and the pipeline started
 * in init turns each request into a use case call. Loading and Error results become screen state,
 * while a Data result triggers navigation instead. The empty-view buttons either retry or open the
 * support page, depending on the error reason.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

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
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.base.domain.bo.UserProfileBo
import com.evrilin.ui.profile.channels.confirmation.trackConfirmEditChannelCancelClicked
import com.evrilin.ui.profile.channels.confirmation.trackConfirmEditChannelContinueClicked
import com.evrilin.ui.profile.channels.confirmation.trackConfirmEditChannelTermOfServiceClicked
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConfirmChannelReplaceViewModel @Inject constructor(
    loadUserProfileUC: LoadUserProfileUC,
    val analytics: Analytics
) : BaseViewModel() {

    private lateinit var pageId: Page.Id
    private lateinit var userId: User.Id
    private lateinit var value: SufBo

    private val loadUserProfileIntent: MutableSharedFlow<LoadUserProfileUC.Params> = ConflatedSharedFlow<LoadUserProfileUC.Params>()

    private val _state = MutableLiveData<ContentVs<Unit>>()
    val state: LiveData<ContentVs<Unit>> = _state

    init {
        // flatMapConcat collects each request's result flow to completion before it starts the
        // next one, so repeated confirms are handled in order and never overlap.
        loadUserProfileIntent
            .flatMapConcat { loadUserProfileUC.invoke(it) }
            .onEach { toUiState(it) }
            .launchIn(viewModelScope)
    }

    fun setParams(params: ConfirmChannelReplaceParams) {
        pageId = params.pageId
        userId = params.userId
        value = params.value
    }

    /**
     * This is also the retry path from onEmptyViewButtonClick; calling it before setParams throws
     * UninitializedPropertyAccessException.
     */
    fun onActionClicked() {
        loadUserProfileIntent.tryEmit(LoadUserProfileUC.Params(pageId, userId))
    }

    fun onBackPressed() {
        analytics.trackConfirmEditChannelCancelClicked(pageId)
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    fun onLinkClicked() {
        analytics.trackConfirmEditChannelTermOfServiceClicked(pageId)
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            is EmptyVsReason.NoConnection, is EmptyVsReason.Oops -> onActionClicked()
            else -> Unit
        }
    }

    /**
     * Only the Oops reason has a small-button action here, which opens the support link in a
     * custom tab; every other reason is ignored.
     */
    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource())
            )
            else -> Unit
        }
    }

    private fun onUserProfileLoadSuccess(profile: UserProfileBo) {
        // The subtype of the original value picks the profile field: an Email value is paired with
        // profile.sufs.email, and a Phone value with profile.sufs.phone.
        val newValue = when (value) {
            is SufBo.Email -> profile.sufs.email
            is SufBo.Phone -> profile.sufs.phone
        }
        // The continue event is recorded only after the profile has loaded, not at the moment the
        // confirm button is tapped.
        analytics.trackConfirmEditChannelContinueClicked(pageId)
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                RESULT_REPLACE_CHANNEL,
                ConfirmChannelReplaceResult(value, newValue)
            )
        )
    }

    private fun toUiState(result: UserProfileResult) {
        when (result) {
            is UserProfileResult.Error -> _state.value = ContentVs.Error(result.error.toEmptyVs())
            UserProfileResult.Loading -> _state.value = ContentVs.Loading
            is UserProfileResult.Data -> onUserProfileLoadSuccess(result.value)
        }
    }
}
