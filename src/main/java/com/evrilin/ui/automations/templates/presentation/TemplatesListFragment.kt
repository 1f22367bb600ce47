package com.evrilin.ui.automations.templates.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import args.FragmentArgumentDelegate
import automation.cards.TemplatesListViewModel
import automation.cards.TemplatesListViewModelFactory
import base.BaseFragment
import base.PermissionLauncher
import com.evrilin.EvriLinApplication
import di.TemplatesComponent
import host.ApplicationOwner
import launcher.FragmentPermissionLauncher
import results.setResultListener

class TemplatesListFragment : BaseFragment(0) {

    /**
     * Set in onAttach; the view model factory below reads it, so nothing may touch the view model
     * before attachment.
     */
    lateinit var viewModelFactory: TemplatesListViewModelFactory

    internal val params: TemplatesListFragmentParams by FragmentArgumentDelegate(this, 5, false)

    // View model built by the injected factory from the screen params
    internal val viewModel: TemplatesListViewModel by ViewModelLazy(
        TemplatesListViewModel::class,
        { viewModelStore },
        {
            // Ignores modelClass and always builds from params; the unchecked cast holds only
            // because this store requests TemplatesListViewModel.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty }
    )

    override val itemDelegates: List<PermissionLauncher> = listOf(
        FragmentPermissionLauncher(this) { viewModel },
        FragmentPermissionLauncher({ params }, { requireContext() }, { viewLifecycleOwner })
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application: EvriLinApplication =
            com.bumptech.glide.e_2.i(requireActivity() as ApplicationOwner)
        val componentClass = TemplatesComponent::class.java
        // Reuses the component cached in the application or creates and caches it
        val component = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: com.bumptech.glide.e_2.m(application).templatesComponentFactory().create()
                    .also { application.putComponent(componentClass, it) }
        } as TemplatesComponent
        viewModelFactory = component.viewModelFactoryProvider.instance
        component.appComponent.analyticsTrackerProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Tied to the view lifecycle, so the composition is disposed when the view is
            // destroyed even while the fragment lives on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                TemplatesListScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered again with each new view; every "trigger_changed" result goes to the view
        // model.
        setResultListener("trigger_changed") { _, result ->
            viewModel.onTriggerChanged(result)
        }
    }
}
