/*
 * Hosts a Compose screen for connecting several Instagram accounts, rendering the view model's
 * connect state through ScreenContent. The view model is built lazily from the fragment's params
 * by a factory that onAttach assigns, so nothing may read viewModel before attach.
 */
package com.evrilin.ui.signin.connect.instagram.presentation.multiAccount

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import base.BaseComposeFragment
import base.fragmentParams
import com.bumptech.glide.e_2
import delegate.FragmentDelegate
import fensalia.accounts.ConnectInstagramMultiAccountViewModel
import multiaccount.ConnectInstagramMultiAccountViewModelFactory
import multiaccount.ScreenContent

class ConnectInstagramMultiAccountFragment : BaseComposeFragment() {

    private val params: ConnectInstagramMultiAccountParams by fragmentParams()

    /**
     * Assigned in onAttach; because it is lateinit, reading it earlier throws.
     */
    lateinit var injector: ConnectInstagramMultiAccountViewModelFactory

    private val viewModel: ConnectInstagramMultiAccountViewModel by viewModels {
        // This lambda runs only when the view model is first created, so params and injector are
        // read then, not at construction.
        viewModelFactory { initializer { injector.create(params) } }
    }

    override val delegates = listOf(
        FragmentDelegate({ viewModel }, { requireContext() }, { this })
    )

    @Composable
    override fun Content() {
        // Collects only while the lifecycle is at least started, and each new state recomposes the
        // screen.
        val state = viewModel.connectStateFlow.collectAsStateWithLifecycle().value
        ScreenContent(null, state, viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // The view model factory is taken from the activity's dependency component
        injector = e_2.m(e_2.i(activity)).connectInstagramMultiAccountViewModelFactory()
    }
}
