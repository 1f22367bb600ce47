/*
 * Merges navigation events from several sources into one MediatorLiveData that re-emits whatever
 * any source emits. More sources can be added after construction.
 */
package com.evrilin.common.presentation.delegate.navigation

import androidx.lifecycle.MediatorLiveData
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.util.Event

class CombinedNavigationSourceDelegate(vararg delegates: NavigationSourceDelegate) : NavigationSourceDelegate {

    override val navigation: MediatorLiveData<Event<NavigationAction>> = MediatorLiveData()

    init {
        delegates.forEach { addSource(it) }
    }

    fun addSource(source: NavigationSourceDelegate) {
        // Each call passes a new observer lambda, so adding a source already added makes
        // MediatorLiveData throw IllegalArgumentException.
        navigation.addSource(source.navigation) {
            navigation.value = it
        }
    }
}
