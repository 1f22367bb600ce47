/*
 * Sends render and recycle calls to the delegate registered for the exact runtime class of a
 * ViewState. States without a delegate are ignored without any error.
 */
package com.evrilin.design.base.delegate

import android.view.View
import android.view.ViewGroup
import com.evrilin.design.base.ViewState
import java.util.LinkedHashMap

class ViewStateDelegateHelper(
    vararg delegates: ViewStateDelegate<out ViewState, out View>,
) {

    private val delegatesMap: Map<Class<out ViewState>, ViewStateDelegate<out ViewState, out View>> =
        buildDelegateMap(*delegates)

    fun recycle(state: ViewState, view: View) {
        // The lookup uses the exact class, so a subclass of a registered state type finds no
        // delegate.
        val delegate = delegatesMap[state::class.java]
        (delegate as? ViewStateDelegate<out ViewState, View>)?.recycle(view)
    }

    fun render(vs: ViewState, to: ViewGroup) {
        val delegate = delegatesMap[vs::class.java]
        (delegate as? ViewStateDelegate<ViewState, *>)?.render(vs, to)
    }

    private fun buildDelegateMap(vararg delegates: ViewStateDelegate<out ViewState, out View>)
            : Map<Class<out ViewState>, ViewStateDelegate<out ViewState, out View>> {
        val map = LinkedHashMap<Class<out ViewState>, ViewStateDelegate<out ViewState, out View>>()
        delegates.forEach {
            val oldValue = map.put(it.stateType(), it)
            // Registering a second delegate for the same state type throws during construction.
            require(oldValue == null) { "Delegate for ${it.stateType()} has already been added" }
        }
        return map
    }
}
