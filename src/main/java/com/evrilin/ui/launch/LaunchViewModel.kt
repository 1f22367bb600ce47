/*
 * Drives app launch navigation and, on a first install, sends a one-time install analytics event.
 * Navigation events from the base view model are merged with those of an AppScopeNavigator that is
 * built on viewModelScope, and launch(deeplink) hands the deeplink to that navigator. The install
 * check in init needs both the isFirstInstall argument and the stored first-launch flag to be
 * true.
 */
package com.evrilin.ui.launch

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.IpAddressProvider
import com.evrilin.android.ex.mergeWith
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.signin.trackAppInstalled
import com.evrilin.util.Event
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class LaunchViewModel @AssistedInject constructor(
    @Assisted isFirstInstall: Boolean,
    launchNavigatorFactory: AppScopeNavigator.Factory,
    appPrefs: AppPrefs,
    analytics: Analytics,
    ipAddressProvider: IpAddressProvider,
) : BaseViewModel() {

    /**
     * The navigation initializer below reads this property during construction, so the navigator
     * is created along with the view model and not on the first launch call.
     */
    private val appScopeNavigator: AppScopeNavigator by fastLazy {
        launchNavigatorFactory.create(viewModelScope)
    }

    override val navigation: LiveData<Event<NavigationAction>> = super.navigation.mergeWith(
        appScopeNavigator.navigation)

    init {
        if (isFirstInstall && appPrefs.isFirstLaunch) {
            // A null IP address becomes an empty string, and each value the flow emits produces
            // one trackAppInstalled call.
            ipAddressProvider.getIpAddress()
                .map { it.orEmpty() }
                .onEach {
                    analytics.trackAppInstalled(it)
                }
                .launchIn(viewModelScope)
            // The flag is cleared right after collection starts, not after the event is sent, so
            // later launches skip tracking even if the scope ended before the flow emitted.
            appPrefs.isFirstLaunch = false
        }
    }

    fun launch(deeplink: Uri?) {
        appScopeNavigator.launch(deeplink)
    }

    @AssistedFactory
    interface Factory {
        fun create(isFirstInstall: Boolean): LaunchViewModel
    }
}
