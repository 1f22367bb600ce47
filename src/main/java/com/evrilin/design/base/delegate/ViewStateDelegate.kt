/*
 * Renders a ViewState into a container through reusable views. render takes a cached view or
 * inflates a new one, runs viewSetup, binds the state and adds the view. recycle puts views back
 * for later renders.
 */
package com.evrilin.design.base.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.evrilin.design.base.ViewState

abstract class ViewStateDelegate<State : ViewState, Target : View>(
    open val viewSetup: (Target.() -> Unit)? = null,
) {

    /**
     * Because this is a set, recycling the same view twice stores it only once.
     */
    private val cache = mutableSetOf<Target>()

    fun render(vs: ViewState, into: ViewGroup) {
        requireNotNull(vs) { "Wrong view type (${vs::class.java.simpleName}) to render" }
        val view = getView(into.context, vs as State)
        // The view that bind returns is added, so a subclass may return a different view.
        val bind = view.bind(vs)
        into.addView(bind)
    }

    private fun getView(context: Context, vs: State): Target {
        val view = cache.firstOrNull()?.also { cache.remove(it) } ?: inflate(context, vs)
        // This also runs on views taken from the cache, every time they are rendered.
        viewSetup?.invoke(view)
        return view
    }

    fun recycle(view: View) {
        requireNotNull(view) { "Wrong view type (${view::class.java.simpleName}) to recycle" }
        cache.add(view as Target)
    }

    protected abstract fun Target.bind(vs: State): Target

    protected abstract fun inflate(context: Context, vs: State): Target

    abstract fun stateType(): Class<out State>

    abstract fun viewType(): Class<out View>
}
