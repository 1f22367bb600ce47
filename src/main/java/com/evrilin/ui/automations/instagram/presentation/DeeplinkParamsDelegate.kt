/*
 * A read-only property delegate that fetches a fragment's Page.Id from the navigation params
 * store, using the fragment's params id as the key, and caches it. On the lookup it also registers
 * a DeeplinkParamsObserver, which removes that store entry when the fragment is destroyed.
 */
package com.evrilin.ui.automations.instagram.presentation

import androidx.fragment.app.Fragment
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import com.evrilin.domain.entity.Page
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DeeplinkParamsDelegate(private val fragment: Fragment) : ReadOnlyProperty<Any?, Page.Id> {

    var cached: Page.Id? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Page.Id {
        if (cached == null) {
            fragment.lifecycle.addObserver(DeeplinkParamsObserver(fragment))
            cached = fragment.getNavigationParamsStore()?.get(fragment.getParamsId()) as? Page.Id
        }

        // Throws IllegalStateException when the store is absent or holds no Page.Id under the id.
        return cached
            ?: error("NavigationParamsContext has no desired params!")
    }
}
