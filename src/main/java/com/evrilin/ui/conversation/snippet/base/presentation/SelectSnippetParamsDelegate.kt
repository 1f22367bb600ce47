/*
 * Supplies a fragment's SelectSnippetParams by looking them up in the navigation params store
 * under the fragment's params id. The result is cached, and an observer is registered to clear
 * that store entry when the fragment is destroyed.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.evrilin.common.navigation.getNavigationParamsStore
import com.evrilin.common.navigation.getParamsId
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SelectSnippetParamsDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Any?, SelectSnippetParams> {

    var cached: Parcelable? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): SelectSnippetParams {
        if (cached == null) {
            fragment.lifecycle.addObserver(SelectSnippetParamsObserver(fragment))
            cached = fragment.getNavigationParamsStore()?.get(fragment.getParamsId()) as? SelectSnippetParams
        }
        // Throws if there is no store, or if it holds no SelectSnippetParams under this id.
        return (cached ?: throw IllegalStateException("NavigationParamsContext has no desired params!")) as SelectSnippetParams
    }


}
