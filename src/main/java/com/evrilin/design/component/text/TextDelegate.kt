/*
 * Adapts a TextVs state to a TextView. It reports both class types, creates an empty TextView for
 * each state, and binds by applying the state's text value.
 */
package com.evrilin.design.component.text

import android.content.Context
import android.widget.TextView
import com.evrilin.design.base.delegate.ViewStateDelegate

class TextDelegate : ViewStateDelegate<TextVs, TextView>() {

    override fun stateType(): Class<TextVs> {
        return TextVs::class.java
    }

    override fun viewType(): Class<TextView> {
        return TextView::class.java
    }

    /**
     * The state is ignored here; its content is applied only when bind runs.
     */
    override fun inflate(context: Context, vs: TextVs): TextView {
        return TextView(context)
    }

    override fun TextView.bind(vs: TextVs): TextView {
        bindVs(vs)
        return this
    }
}
