/*
 * Creates a ButtonView for each TextButtonVs state and binds it, passing clicks to the callback
 * together with the bound state.
 */
package com.evrilin.design.component.button

import android.content.Context
import com.evrilin.design.base.delegate.ViewStateDelegate

class ButtonDelegate(
    private val callbacks: (TextButtonVs) -> Unit,
    override val viewSetup: ButtonView.() -> Unit,
) : ViewStateDelegate<TextButtonVs, ButtonView>() {
    override fun stateType(): Class<TextButtonVs> {
        return TextButtonVs::class.java
    }

    override fun viewType(): Class<ButtonView> {
        return ButtonView::class.java
    }

    override fun inflate(context: Context, vs: TextButtonVs): ButtonView {
        return ButtonView(context)
    }

    override fun ButtonView.bind(vs: TextButtonVs): ButtonView {
        return apply {
            bindVs(vs)
            // The listener captures this vs, so each rebind replaces it and clicks report the
            // latest state.
            setOnClickListener { callbacks(vs) }
            // This must follow setOnClickListener, which makes the view clickable again; while the
            // state shows loading, clicks are turned off.
            isClickable = !vs.loading
        }
    }
}
