/*
 * Base activity that injects itself, registers its logout view model with the shared logout
 * observer holder and navigates whenever that view model dispatches navigation. The registration
 * lasts until onDestroy.
 */
package com.evrilin.ui.logout.presentation

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.distinctUntilChanged
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.common.navigation.NavigationActivityHost
import com.evrilin.common.navigation.navigate
import com.evrilin.ui.logout.domain.LogoutObserverHolder
import com.evrilin.util.EventObserver
import javax.inject.Inject

open class LoggedUserScopedActivity : NavigationActivityHost {
    @Inject lateinit var logoutObserverHolder: LogoutObserverHolder
    @Inject lateinit var logoutViewModel: LogoutViewModelImpl

    constructor() : super()
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)

    @CallSuper
    override fun onCreate(state: Bundle?) {
        // Injection runs before super.onCreate, so both injected fields are set before they are
        // used below.
        app().appComponent.inject(this)
        super.onCreate(state)
        logoutObserverHolder.addObserver(logoutViewModel)
        observeNavigation()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // This undoes the onCreate registration, so the holder stops notifying this view model
        // once the activity is destroyed.
        logoutObserverHolder.removeObserver(logoutViewModel)
    }

    private fun observeNavigation() =
        logoutViewModel.navigation.distinctUntilChanged().observe(this, EventObserver { navigate(it) })
}
