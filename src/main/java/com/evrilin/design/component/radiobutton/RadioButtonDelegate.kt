/*
 * Adapts RadioButtonVs to a plain RadioButton for the base view-state delegate: bind applies the
 * state, then reports each check change as a copy of the bound state.
 */
package com.evrilin.design.component.radiobutton

import android.content.Context
import android.widget.RadioButton
import com.evrilin.design.base.delegate.ViewStateDelegate

class RadioButtonDelegate(
    private val callbacks: RadioButtonCallbacks,
    setup: ((RadioButton) -> Unit)? = null
): ViewStateDelegate<RadioButtonVs, RadioButton>() {

    override val viewSetup: (RadioButton.() -> Unit)? = setup

    override fun stateType(): Class<RadioButtonVs> = RadioButtonVs::class.java

    override fun viewType(): Class<RadioButton> = RadioButton::class.java

    override fun inflate(context: Context, vs: RadioButtonVs) = RadioButton(context)

    override fun RadioButton.bind(vs: RadioButtonVs) = apply {
        // Detached first so that setting isChecked in bindVs does not fire the previous listener.
        setOnCheckedChangeListener(null)

        bindVs(vs)

        setOnCheckedChangeListener { _, isChecked ->
            callbacks(vs.copy(isChecked = isChecked))
        }
    }
}
