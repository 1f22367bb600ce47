/*
 * Loads an invite by its code and lets the user accept it, exposing the screen state as LiveData.
 * setParams must run first: it stores the code and emits it into the info flow. Results from that
 * flow go through spread and into the LiveData, and they also record the account name and role for
 * later messages and analytics. onJoinClicked sends the same code into a second flow, whose
 * loading, error and data results toggle the action's loading flag, show a snackbar, or navigate
 * to the account.
 */
package com.evrilin.ui.invite.accept.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.spread
import com.evrilin.kotlin.ex.tryRepeatLast
import com.evrilin.ui.invite.accept.domain.AcceptInviteBo
import com.evrilin.ui.invite.accept.domain.AcceptInviteUC
import com.evrilin.ui.invite.accept.domain.GetInviteInfoUC
import com.evrilin.ui.invite.accept.domain.InviteError
import com.evrilin.ui.invite.accept.trackOpenInviteLinkClosed
import com.evrilin.ui.invite.accept.trackOpenInviteLinkJoinClicked
import com.evrilin.ui.invite.accept.trackOpenInviteLinkLinkExpiredOpened
import com.evrilin.ui.invite.accept.trackOpenInviteLinkOpened
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.io.IOException
import javax.inject.Inject

class AcceptInviteViewModel @Inject constructor(
    val getInviteInfoUC: GetInviteInfoUC,
    val acceptInviteUC: AcceptInviteUC,
    private val analytics: Analytics,
    private val prefs: UserPrefs,
) : BaseViewModel() {

    /**
     * Set only by setParams; calling onJoinClicked before it throws, because a lateinit property
     * read before assignment is uninitialized.
     */
    private lateinit var code: String

    /**
     * Stays null until invite info loads with data, so a join click before that is tracked as
     * "no_role".
     */
    private var role: String? = null

    /**
     * Stays null until invite info loads; the generic accept error message then falls back to an
     * empty name.
     */
    private var accountName: String? = null

    /**
     * Carries the code to load; onEmptyViewButtonClick retries by calling tryRepeatLast on this
     * flow.
     */
    private val getInviteInfoIntent = ConflatedSharedFlow<String>()

    private val acceptInviteIntent = ConflatedSharedFlow<String>()

    private val _state = MutableLiveData<ContentVs<InviteVs>>()

    private val state: LiveData<ContentVs<InviteVs>> = _state

    init {

        // flatMapLatest drops an in-flight load when a newer code arrives, so only the latest
        // code's results reach the state.
        val inviteInfo = getInviteInfoIntent.flatMapLatest(getInviteInfoUC::invoke)
            .onContentData {
                accountName = it.account.name
                role = it.role
                analytics.trackOpenInviteLinkOpened(it.role)
            }
            .onContentError {
                // Only InviteError is tracked as an expired link; other load errors send no
                // analytics event.
                when (it) {
                    is InviteError -> analytics.trackOpenInviteLinkLinkExpiredOpened()
                }
            }

        // Each load result, whatever its kind, is converted by toInviteVs and replaces the whole
        // screen state.
        inviteInfo.map { it.toInviteVs() }
            .spread(CONTENT_SPREAD_INTERVAL)
            .onEach(_state::setValue)
            .launchIn(viewModelScope)

        // Accept results never replace the state; they only patch the loaded Data state or trigger
        // navigation.
        acceptInviteIntent.flatMapLatest(acceptInviteUC::invoke)
            .spread(CONTENT_SPREAD_INTERVAL)
            .onContentLoading(::onAcceptInviteLoading)
            .onContentError { onAcceptInviteError(it) }
            .onContentData(::onAcceptInviteData)
            .launchIn(viewModelScope)
    }

    fun getState(): LiveData<ContentVs<InviteVs>> = state

    fun setParams(code: String) {
        this.code = code
        getInviteInfoIntent.tryEmit(code)
    }

    fun onJoinClicked() {
        acceptInviteIntent.tryEmit(code)
        analytics.trackOpenInviteLinkJoinClicked(role ?: "no_role")
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // For connection or generic failures, the last code is loaded again.
            EmptyVsReason.NoConnection,
            EmptyVsReason.Oops,
            -> getInviteInfoIntent.tryRepeatLast()
            // An expired or used invite closes the screen to the last active page.
            EmptyVsReason.InviteExpiredOrUsed -> finish()
            else -> { /* no-op */
            }
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        if (reason == EmptyVsReason.Oops) {
            dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
        }
    }

    fun onCloseClicked(): Boolean {
        analytics.trackOpenInviteLinkClosed()
        finish()
        return false
    }

    private fun finish() {
        dispatchNavigation(AcceptInviteNavigationAction.OpenAccount(prefs.lastActivePageId))
    }

    /**
     * Has no effect unless the state currently holds Data; for example, a click while the info is
     * still loading shows no spinner.
     */
    private fun onAcceptInviteLoading() {
        ((_state.value as? ContentVs.Data)?.value)?.let { inviteVs ->
            _state.value = ContentVs.Data(
                inviteVs.copy(
                    action = inviteVs.action.copy(
                        loading = true
                    )
                )
            )
        }
    }

    /**
     * Picks the snackbar by error type: InviteError gives the expired text, IOException the
     * connection text, and anything else a message naming the account.
     */
    private fun onAcceptInviteError(throwable: Throwable) {
        val navigation = when (throwable) {
            is InviteError -> GlobalNavigationAction.Snackbar(
                R.string.accept_invite_link_expired_title.toTextValueResource()
            )
            is IOException -> GlobalNavigationAction.Snackbar(
                R.string.placeholder_message_connection_failed.toTextValueResource()
            )
            else -> GlobalNavigationAction.Snackbar(
                R.string.accept_invite_account_connection_failed.toTextValueResource(
                    accountName.orEmpty()
                )
            )
        }
        // The loading flag is cleared after the snackbar so the user can try joining again.
        dispatchNavigation(navigation)
        ((_state.value as? ContentVs.Data)?.value)?.let { inviteVs ->
            _state.value = ContentVs.Data(
                inviteVs.copy(
                    action = inviteVs.action.copy(
                        loading = false
                    )
                )
            )
        }
    }

    private fun onAcceptInviteData(acceptInviteBo: AcceptInviteBo) {
        // An already connected user also sees their current role in the message.
        val message = if (acceptInviteBo.alreadyConnected) {
            R.string.accept_invite_account_is_already_connected.toTextValueResource(
                acceptInviteBo.page.name,
                acceptInviteBo.currentRole.formatRole()
            )
        } else {
            R.string.accept_invite_account_connected.toTextValueResource(
                acceptInviteBo.page.name
            )
        }
        // The loading flag is not reset here, because this navigation leaves the screen.
        dispatchNavigation(
            AcceptInviteNavigationAction.OpenAccount(
                pageId = acceptInviteBo.page.id,
                snackbarMessage = message
            )
        )
    }

    companion object {
        /**
         * Interval passed to spread for both the info and accept flows.
         */
        private const val CONTENT_SPREAD_INTERVAL = 500L
    }
}
