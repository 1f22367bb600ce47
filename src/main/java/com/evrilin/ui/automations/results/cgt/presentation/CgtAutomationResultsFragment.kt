package com.evrilin.ui.automations.results.cgt.presentation

import A.L0_2
import Gc.J_2
import Jc.a_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.j0_2
import b0.p_2
import com.evrilin.EvriLinApplication
import me.m
import nm.d_2
import oh.B_2
import oh.C_2
import oh.g_2
import ub.e_2
import ub.f_2
import zb.k_2

class CgtAutomationResultsFragment : e_2(0) {
    lateinit var viewModelFactory: CgtAutomationResultsViewModel.Factory

    lateinit var dependency: a_2

    private val plugins: List<f_2> = listOf(
        vb.a_2(this, g_2(this, 0)),
        vb.a_2(g_2(this, 1), d_2(this, 16), io.a_2(this, 15)),
        k_2(this, g_2(this, 3), g_2(this, 2))
    )

    val viewModel: B_2 by j0_2(B_2::class, d_2(this, 2), d_2(g_2(this, 4), 1), Y3.a_2(26))

    val params: CgtAutomationResultsParams by J_2(this)

    override fun k(): List<f_2> = plugins

    /**
     * viewModelFactory and dependency are lateinit and assigned only here, so reading them before
     * onAttach throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // Throws ClassCastException if the host activity is not a Ck.a_2.
        val application: EvriLinApplication = Re.g_2.l(activity as Ck.a_2)
        // The component is created once and cached on the application.
        val componentClass = m::class.java
        // Locking on the class object makes the lookup and store one step, so concurrent attaches
        // build only one component.
        val component = synchronized(componentClass) {
            var cached: Any? = application.a.a.get(componentClass)
            if (cached == null) {
                cached = Re.g_2.t(application).d().e()
                application.a(componentClass, cached)
            }
            cached
        } as m
        viewModelFactory = component.O1.b as C_2
        dependency = component.a.a()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(L0_2(viewLifecycleOwner))
            setContent {
                p_2(this@CgtAutomationResultsFragment, 18).invoke(currentComposer, 0)
            }
        }
    }
}
