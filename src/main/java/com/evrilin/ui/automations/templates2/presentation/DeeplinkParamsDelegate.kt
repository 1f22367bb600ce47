/*
 * Lazily reads TemplatesListParams from the fragment's navigation params store by its params id
 * and keeps them in cached for later reads, registering the cleanup observer on the first read.
 */
package com.evrilin.ui.automations.templates2.presentation

import androidx.fragment.app.Fragment

import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DeeplinkParamsDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Any?, TemplatesListParams> {

    private var cached: TemplatesListParams? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): TemplatesListParams {
        if (cached == null) {
            // Stored params are released again when the fragment is destroyed
            fragment.lifecycle.addObserver(DeeplinkParamsObserver(fragment))
            cached = fragment.getNavigationParamsStore()
                ?.get(fragment.getParamsId())
                ?.let { it as? TemplatesListParams }
        }
        // Throws IllegalStateException if the store is missing, lacks the id, or holds another
        // type.
        return cached ?: error("NavigationParamsContext has no desired params!")
    }
}
