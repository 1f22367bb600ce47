/*
 * Renders the buttons block of an automation screen from a ButtonsBlockVs and a
 * ButtonsBlockRenderer, with one invoke body serving two call shapes picked by the constructor
 * used. In mode 0 it emits a layout node holding a divider, tinted with the divider colour from
 * the theme's local AppColors, followed by the state list when the view state carries one, which
 * gets the renderer's listener. In any other mode it hands the same view state straight back to
 * the renderer's content.
 */
package app.automation.buttons2

import app.callbacks.s_2
import androidx.compose.foundation.layout.d_2
import app.ui.states.StateList
import app.ui.theme2.ThemeLocals
import app.ui.theme3.AppColors
import com.bumptech.glide.f_2
import g0.j_2
import g0.w_2
import app.database.k_2
import filter.combinators.m_2
import app.ui.lambdas.s1_2

/**
 * Composable lambda for the buttons block: mode 0 lays out the divider and the optional
 * state list, mode 1 re-runs [ButtonsBlockRenderer.content] for the block.
 */
class ButtonsBlockLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the three-argument one; invoke treats
     * every value other than 0 as mode 1.
     */
    val mode: Int
    val renderer: ButtonsBlockRenderer
    val vs: ButtonsBlockVs

    constructor(renderer: ButtonsBlockRenderer, vs: ButtonsBlockVs, changed: Int) {
        mode = 1
        this.renderer = renderer
        this.vs = vs
    }

    constructor(vs: ButtonsBlockVs, renderer: ButtonsBlockRenderer) {
        mode = 0
        this.vs = vs
        this.renderer = renderer
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                val composerImpl = composer as s_2
                // The check below receives the lowest bit of flags and whether its lowest two bits
                // differ from 2; for example, flags 6 gives 0 and false, while flags 5 gives 1 and
                // true.
                val flags = changed as Int
                if (composerImpl.N(flags and 1, (flags and 3) != 2)) {
                    // Column node: measure policy, composition locals, key hash and modifier
                    val measurePolicy = w_2.a(j_2.c, n1.c_2.m, composerImpl, 0)
                    val keyHash = composerImpl.S.hashCode()
                    val localMap = composerImpl.m()
                    val modifier = m_2.b
                    val materialized = n1.a_2.c(composerImpl, modifier)
                    val factory = k_2.b
                    composerImpl.a0()
                    if (composerImpl.R) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.k0()
                    }
                    a1.c_2.i(composerImpl, measurePolicy, k_2.f)
                    a1.c_2.i(composerImpl, localMap, k_2.e)
                    val setKeyHash = k_2.g
                    // The key hash is written when R is set or when K() returns a value other than
                    // the hash taken above, so an unchanged hash is not written again.
                    if (composerImpl.R || composerImpl.K() != keyHash) {
                        s1_2.l(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    a1.c_2.i(composerImpl, materialized, k_2.d)
                    f_2.b(
                        d_2.d(d_2.c(modifier, 1.0f), 1),
                        (composerImpl.k(ThemeLocals.localColors) as AppColors).divider,
                        0.0f,
                        0.0f,
                        composerImpl,
                        6,
                        12
                    )
                    // Each branch passes its own constant to W, and both branches then reach the
                    // same q calls below, so the node is closed whether or not the list was
                    // rendered.
                    val states = vs.states
                    if (states != null) {
                        composerImpl.W(2122403423)
                        StateList.render(states, renderer.listener, composerImpl, 0)
                    } else {
                        composerImpl.W(2120690177)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.Q()
                }
            }
            else -> {
                val composerImpl = composer as s_2
                // Mode 1 does not read the incoming changed value; it passes the result of
                // a1.c_2.l(1) to the renderer instead.
                val updatedFlags = a1.c_2.l(1)
                renderer.content(vs, composerImpl, updatedFlags)
            }
        }
        return Unit
    }
}
