/*
 * Removes the fragment's entry from the navigation params store once its lifecycle reaches
 * ON_DESTROY, then unregisters itself so the removal runs once per registration.
 */
package com.evrilin.ui.automations.templates2.presentation


import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId

internal class DeeplinkParamsObserver(
    private val fragment: Fragment
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // On destroy, drops this fragment's params from the store.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A missing store is skipped, but the observer is still removed below.
            fragment.getNavigationParamsStore()?.let {
                it.remove(fragment.getParamsId())
            }
            source.lifecycle.removeObserver(this)
        }
    }
}
