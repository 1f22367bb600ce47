package com.evrilin.ui.automations.syvotro.preview.cgt.presentation

import A.L0_2

import Ag.h_2

import Cn.c_2

import Nf.b_2
import Nf.j_2
import Nf.k_2

import Re.g_2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.j0_2

import com.evrilin.EvriLinApplication
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams

import me.m

import nm.d_2

import s3.l

import ub.e_2
import ub.f_2

import vb.a_2

class SyvoTroCgtPreviewFragment : e_2(0) {

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var factory: SyvoTroCgtPreviewViewModel.Factory

    val sections: List<f_2> = c_2.R<f_2>(
        a_2(this, b_2(this, 0)),
        a_2(b_2(this, 1), d_2(this, 16), io.a_2(this, 15))
    )

    val viewModel: j_2 by j0_2(j_2::class, h_2(this, 21), h_2(b_2(this, 2), 20), Y3.a_2(26))

    val params: SyvoTroCgtPreviewParams by l(this, 7)

    override fun k(): List<f_2> = sections

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application: EvriLinApplication = g_2.l(requireActivity() as Ck.a_2)
        val componentClass = m::class.java
        // Reuses the cached component or creates and caches it.
        val component = synchronized(componentClass) {
            application.a.a.get(componentClass)
                ?: g_2.t(application).d().e().also { application.a(componentClass, it) }
        }
        // The cast throws ClassCastException if the cached entry for this key is not an m.
        factory = (component as m).M1.b as k_2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition strategy is given the view lifecycle owner, not the fragment's own
        // lifecycle.
        setViewCompositionStrategy(L0_2(viewLifecycleOwner))
        setContent(j0.b_2(true, 654835693, Ag.g_2(this@SyvoTroCgtPreviewFragment, 16)))
    }
}
