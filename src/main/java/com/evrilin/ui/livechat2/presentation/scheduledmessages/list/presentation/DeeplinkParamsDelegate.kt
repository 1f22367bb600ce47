/*
 * Reads a fragment's Parcelable navigation params from the store returned by
 * getNavigationParamsStore, keyed by getParamsId, and caches them on the delegate. While nothing
 * is cached, each read also adds a lifecycle observer that removes that key from the store when
 * the fragment is destroyed.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DeeplinkParamsDelegate<P : Parcelable>(
    private val paramsClass: Class<P>,
) : ReadOnlyProperty<Fragment, P> {

    /**
     * Stays null until a stored value of paramsClass is found; once set, later reads return it
     * without touching the store again.
     */
    private var cached: P? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): P {
        if (cached == null) {
            thisRef.addRemoveOnDestroyListener()
            val stored = thisRef.getNavigationParamsStore()?.get(thisRef.getParamsId())
            // isInstance is false for both a missing entry and one of another type, so cached
            // stays null and the next line throws.
            cached = if (paramsClass.isInstance(stored)) paramsClass.cast(stored) else null
        }
        return cached ?: error("NavigationParamsContext has no desired params!")
    }

    // Drops the params from the navigation store once the fragment is destroyed
    private fun Fragment.addRemoveOnDestroyListener() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val store = getNavigationParamsStore()
                    if (store != null) {
                        store.remove(getParamsId())
                    }
                    // The observer unregisters itself on ON_DESTROY, so it removes the store entry
                    // once and is not notified again.
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
