package com.evrilin.ui.automations.flowrename

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import compose.LifecycleDisposeStrategy
import discardchanges.DiscardChangesDelegate
import flowrename.FlowRenameScreen
import fragmentargs.arguments
import fragmentbase.BaseFragment
import fragmentbase.IFragmentDelegate
import fragmentevents.FragmentEventsDelegate
import viewmodel.factory

class FlowRenameFragment : BaseFragment(0) {
    /**
     * Set in onAttach; the view model factory reads it, so touching viewModel before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowRepository: FlowRenameViewModel.Factory

    internal val params: FlowRenameParams by arguments()

    /**
     * Built on first access and kept in viewModelStore, so params and flowRepository are read only
     * once per store.
     */
    val viewModel: FlowRenameViewModel by ViewModelLazy(
        FlowRenameViewModel::class,
        { viewModelStore },
        { factory { FlowRenameViewModel(params.pageId, params.flowNamespace, params.name, flowRepository) } },
        { CreationExtras.Empty },
    )

    /**
     * Lambdas defer viewModel access until a delegate needs it, after onAttach.
     */
    override val delegates: List<IFragmentDelegate> = listOf(
        FragmentEventsDelegate(this) { viewModel },
        DiscardChangesDelegate(this) { viewModel },
        FragmentEventsDelegate({ viewModel }, { requireActivity() }, { viewLifecycleOwner }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view lifecycle rather than the fragment's.
        setViewCompositionStrategy(LifecycleDisposeStrategy(viewLifecycleOwner))
        setContent {
            FlowRenameScreen(viewModel)
        }
    }
}
