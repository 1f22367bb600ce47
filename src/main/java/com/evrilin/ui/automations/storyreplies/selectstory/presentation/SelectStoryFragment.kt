package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import activity.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import arguments.ArgumentDelegate
import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication
import delegate.SelectStoryClickDelegate
import app.di.ViewModelFactories
import fragment.BaseFragment
import app.automations.storyreplies.SelectStoryDependencies
import app.automations.storyreplies.SelectStoryViewModel

class SelectStoryFragment : BaseFragment(0) {

    internal val params: SelectStoryParams by ArgumentDelegate(this, 27)
    /**
     * Built lazily on first access; the factory reads selectStoryRouter, so viewModel must not be
     * touched before onAttach has set it.
     */
    internal val viewModel: SelectStoryViewModel by ViewModelLazy(
        SelectStoryViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { SelectStoryViewModel(params, selectStoryRouter) } } },
        { CreationExtras.Empty },
    )

    private lateinit var selectStoryRouter: SelectStoryDependencies

    /**
     * Lambdas delay reading viewModel, the view lifecycle owner and the context until a click,
     * since none are ready when this list is built.
     */
    override val listClickDelegates = listOf(
        SelectStoryClickDelegate(
            { viewModel },
            { viewLifecycleOwner },
            { requireContext() },
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application: EvriLinApplication = e_2.i(requireActivity() as BaseActivity)
        val componentClass = ViewModelFactories::class.java
        // Reuses the cached component, creating and caching it on first use
        val graph = synchronized(componentClass) {
            application.getComponent(componentClass)
                ?: e_2.m(application).component().viewModelFactories().also {
                    application.putComponent(componentClass, it)
                }
        } as ViewModelFactories
        // Set here so both the viewModel factory and onCreateView find it ready.
        selectStoryRouter = graph.selectStoryDependencies.instance as SelectStoryDependencies
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            // Disposes with the view lifecycle, as the fragment can outlive its view.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            it.setContent { AppTheme { Screen(vm = viewModel, router = selectStoryRouter) } }
        }
    }
}
