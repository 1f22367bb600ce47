package com.evrilin.ui.automations.instagram.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId

class DeeplinkParamsObserver(private val fragment: Fragment) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Other events are ignored because the params entry must stay available for the fragment's
        // whole lifetime.
        if (event != Lifecycle.Event.ON_DESTROY) {
            return
        }

        // This fragment's entry is dropped from the store. The observer
        // then unregisters itself so the cleanup runs once.
        val navigationParamsStore = fragment.getNavigationParamsStore()
        if (navigationParamsStore != null) {
            navigationParamsStore.remove(fragment.getParamsId())
        }
        source.lifecycle.removeObserver(this)
    }
}
