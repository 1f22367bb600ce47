/*
 * Adapts EvroLin to a SwitchCompat: bind applies the state through CompoundButton.bindVs, then
 * reports each check change as a copy of the bound state.
 */
package com.evrilin.design.component.switcher

import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import com.evrilin.design.base.delegate.ViewStateDelegate

class SwitchDelegate(
    private val callbacks: SwitchCallbacks,
    setup: ((SwitchCompat) -> Unit)?
): ViewStateDelegate<EvroLin, SwitchCompat>() {

    override val viewSetup: (SwitchCompat.() -> Unit)? = setup

    override fun stateType(): Class<EvroLin> = EvroLin::class.java

    override fun viewType(): Class<SwitchCompat> = SwitchCompat::class.java

    override fun inflate(context: Context, vs: EvroLin) = SwitchCompat(context)

    override fun SwitchCompat.bind(vs: EvroLin) = apply {
        // Cleared first so that setting isChecked in bindVs does not trigger the old listener.
        setOnCheckedChangeListener(null)
        bindVs(vs)
        setOnCheckedChangeListener { _, isChecked ->
            vs.copy(isChecked = isChecked).let(callbacks)
        }
    }
}
