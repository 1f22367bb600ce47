package com.evrilin.ui.globalaction.pro.paywall

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import base.BaseActivity
import app.di.ViewModelFactories
import di.appComponent
import di.evriLinApplication
import fragment.BaseBottomSheetFragment
import kotlin.properties.ReadOnlyProperty
import app.ui.state.ViewClickListener
import paywall.PaywallRouter
import app.paywall.PaywallViewModel
import paywall.paywallDialog

class PaywallBottomSheetDialogFragment : BaseBottomSheetFragment() {

    /**
     * Read from the arguments under the key "params" (the property name); throws if the arguments
     * or that entry are missing.
     */
    private val params: PaywallParams by ReadOnlyProperty<Fragment, PaywallParams> { fragment, property ->
        @Suppress("DEPRECATION")
        fragment.requireArguments().getParcelable<PaywallParams>(property.name)!!
    }

    /**
     * Set in onAttach. It must be set before viewModel is first read, because the factory passes
     * it to PaywallViewModel.
     */
    lateinit var router: PaywallRouter

    /**
     * The factory runs only on first access and ignores modelClass, so it always builds a
     * PaywallViewModel from params and router.
     */
    private val viewModel: PaywallViewModel by ViewModelLazy(
        PaywallViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PaywallViewModel(params, router) as T
            }
        },
        { CreationExtras.Empty },
    )

    override val items = listOf(
        ViewClickListener({ viewModel.clicks }, { requireContext() }, { viewLifecycleOwner })
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = evriLinApplication(requireActivity() as BaseActivity)
        val componentClass = ViewModelFactories::class.java
        // The component is created once and cached on the application.
        val component = synchronized(componentClass) {
            application.findComponent(componentClass)
                ?: appComponent(application).viewModelFactoriesBuilder().build().also {
                    application.putComponent(componentClass, it)
                }
        }
        // The cast relies on the cached entry for this class key always being a
        // ViewModelFactories.
        router = (component as ViewModelFactories).productDetailsHolder.instance
    }

    @Composable
    override fun Content() {
        paywallDialog(viewModel.currentState.collectAsState().value, viewModel)
    }
}
