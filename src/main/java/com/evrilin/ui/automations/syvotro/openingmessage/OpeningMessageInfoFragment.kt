/*
 * Fragment that returns a new ComposeView built on its own context, sets that view's composition
 * strategy, and passes this fragment instance into the content it sets.
 */
package com.evrilin.ui.automations.syvotro.openingmessage

import Mf.c_2

import N0.V0_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.G_2

import j0.b_2

class OpeningMessageInfoFragment : G_2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(V0_2.a)
        // Handing this fragment into the content lets the composed UI reach the fragment that
        // hosts it.
        setContent(b_2(true, -967404048, c_2(this@OpeningMessageInfoFragment, 1)))
    }
}
