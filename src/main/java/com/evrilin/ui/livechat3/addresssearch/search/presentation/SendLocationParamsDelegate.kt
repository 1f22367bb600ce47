/*
 * Property delegate that reads a fragment's SendLocationParams from the navigation params store on
 * first access and caches them for later reads. On that first access it also attaches a lifecycle
 * observer that removes the fragment's entry from the store on ON_DESTROY.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.ui.livechat3.addresssearch.base.presentation.SendLocationParams
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SendLocationParamsDelegate : ReadOnlyProperty<Fragment, SendLocationParams> {

    /**
     * Stays null if the lookup fails, so each later read retries the lookup and adds another
     * observer.
     */
    private var cached: SendLocationParams? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): SendLocationParams {
        if (cached == null) {
            val lifecycle = thisRef.lifecycle
            // Drops the fragment's params from the shared store once the fragment is destroyed
            val paramsDeleteObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        thisRef.getNavigationParamsStore()
                            ?.remove(thisRef.getParamsId())
                        // One-shot: the observer detaches itself after cleaning up.
                        source.lifecycle.removeObserver(this)
                    }
                }
            }
            lifecycle.addObserver(paramsDeleteObserver)

            // The safe cast turns a missing store, a missing entry or a value of another type into
            // null.
            cached = thisRef.getNavigationParamsStore()?.get(thisRef.getParamsId()) as? SendLocationParams
        }

        // Throws IllegalStateException with this message when no params were found.
        return checkNotNull(cached) { "NavigationParamsContext has no desired params!" }
    }
}
