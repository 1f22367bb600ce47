package com.evrilin.ui.automations.results.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import base.BaseFragment
import base.FragmentPlugin
import callbacks.CallbackPlugin
import com.evrilin.EvriLinApplication
import compose.LifecycleDisposeStrategy
import screens.ScreenPlugin
import app.inbox.PageStorage
import kotlin.properties.ReadOnlyProperty
import com.evrilin.di.userScopedInjector

class AutomationResultsFragment : BaseFragment(0) {

    lateinit var viewModelFactory: AutomationResultsViewModel.Factory

    lateinit var storage: PageStorage

    /**
     * Plugins take lambdas, so viewModel, storage and params are read only when a plugin calls
     * them, after onAttach has set the lateinit fields.
     */
    private val plugins: List<FragmentPlugin> = listOf(
        CallbackPlugin(this) { viewModel },
        CallbackPlugin({ viewModel }, { viewLifecycleOwner }, { requireActivity() }),
        ScreenPlugin(this, { storage }, { params })
    )

    /**
     * Built on first access and kept in viewModelStore. The factory ignores modelClass and always
     * builds from params. Reading it before onAttach throws, since viewModelFactory is unset.
     */
    internal val viewModel: AutomationResultsViewModel by ViewModelLazy(
        AutomationResultsViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty }
    )

    /**
     * Read from arguments under the key "params" on every access. A missing entry throws from
     * requireArguments or the !!.
     */
    internal val params: AutomationResultsParams by ReadOnlyProperty<AutomationResultsFragment, AutomationResultsParams> { _, property ->
        requireArguments().getParcelable<AutomationResultsParams>(property.name)!!
    }

    override fun providePlugins(): List<FragmentPlugin> = plugins

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, arguments: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(LifecycleDisposeStrategy(viewLifecycleOwner))
            setContent { AutomationResultsScreen(viewModel) }
        }
    }

}
