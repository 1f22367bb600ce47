/*
 * Handles logout notifications. For a non-silent logout it first tracks the lost token for the
 * last active page. It then emits into a process-scoped pipeline that clears all data and
 * dispatches global logout navigation.
 */
package com.evrilin.ui.logout.presentation

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.usecase.ClearAllUseCase
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.logout.trackLostToken
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LogoutViewModelImpl @Inject constructor(
    private val clearAllUseCase: ClearAllUseCase,
    private val analytics: Analytics,
    private val prefs: UserPrefs,
    processScope: CoroutineScope,
) : LogoutViewModel, NavigationDispatcherDelegate by NavigationLiveDataDispatcherDelegate() {

    /** Each emission clears all data and then navigates to logout */
    private val clearAllIntent = ConflatedSharedFlow<Unit>()

    /**
     * The onEach steps run in order for each emission, so clearAllUseCase returns before Logout
     * navigation is dispatched. The pipeline runs in processScope, not in a scope of this object.
     */
    init {
        clearAllIntent.onEach { clearAllUseCase() }
            .onEach { dispatchNavigation(GlobalNavigationAction.Logout) }
            .launchIn(processScope)
    }

    override fun onLogout(silently: Boolean) {
        // Tracking needs a non-silent logout and a stored page id that parses as a Long. For
        // example, "42" tracks 42, while a missing or non-numeric id tracks nothing and logout
        // still proceeds.
        if (!silently) {
            prefs.lastActivePageId
                ?.asStringId()
                ?.toLongOrNull()
                ?.let(analytics::trackLostToken)
        }

        clearAllIntent.tryEmit(Unit)
    }
}
