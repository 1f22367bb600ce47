/*
 * Starts a logout and publishes its outcomes as events on logoutState. At construction it collects
 * the use case's flow in viewModelScope and maps each Result to a LogoutUiState. Only a Result
 * whose value is true also calls onLogout(false) on the delegated LogoutViewModel. logout()
 * invokes the use case, and its outcome arrives through that existing subscription.
 */
package com.evrilin.ui.signout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.api.dto.LogoutStateDto
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.usecase.LogoutUseCase
import com.evrilin.domain.usecase.observe.invoke
import com.evrilin.ui.logout.presentation.LogoutViewModel
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl
import com.evrilin.util.Event
import com.evrilin.util.Result
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SignOutViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val analytics: Analytics,
    private val prefs: UserPrefs,
    logoutViewModel: LogoutViewModelImpl,
) : BaseViewModel(), LogoutViewModel by logoutViewModel {

    private val _logoutState = MutableLiveData<Event<LogoutUiState>>()
    val logoutState: LiveData<Event<LogoutUiState>> = _logoutState

    init {
        logoutUseCase.flow
            .map { it.toLogoutUiState() }
            .onEach { _logoutState.value = it.asEvent() }
            .onEach { state ->
                if (state is LogoutUiState.Result && state.value) {
                    onLogout(false)
                }
            }
            .launchIn(viewModelScope)
    }

    fun logout(screenName: ScreenName) {
        // A null id or a non-numeric one such as "abc" skips tracking, but the logout below still
        // runs.
        prefs.lastActivePageId?.asStringId()?.toLongOrNull()?.let {
            analytics.trackLogOut(accountIdParamValue = it, screenName = screenName)
        }
        logoutUseCase()
    }
}

/**
 * A Result without an exception counts as success and its value is read as LogoutStateDto; an
 * exception becomes Error.
 */
private fun Result<LogoutStateDto>.toLogoutUiState(): LogoutUiState {
    val e = exceptionOrNull()
    if (e == null) {
        return LogoutUiState.Result(value.state)
    }
    return LogoutUiState.Error(e)
}
