/*
 * Emits dispatched navigation actions as Event wrappers on a MutableLiveData. When an outer source
 * is given, its stream is merged in so observers receive both.
 */
package com.evrilin.common.presentation.delegate.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.android.ex.mergeWith
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.util.Event
import com.evrilin.util.asEvent

class NavigationLiveDataDispatcherDelegate(source: NavigationSourceDelegate? = null) : NavigationDispatcherDelegate {

    private val innerNavigationSource = MutableLiveData<Event<NavigationAction>>()

    /**
     * With no source, the inner LiveData is exposed directly.
     */
    override val navigation: LiveData<Event<NavigationAction>> = source
        ?.let { innerNavigationSource.mergeWith(it.navigation) }
        ?: innerNavigationSource

    override fun dispatchNavigation(action: NavigationAction) {
        // LiveData.setValue must run on the main thread, or it throws.
        innerNavigationSource.value = action.asEvent()
    }
}
