package com.evrilin.ui.signin.connect.instagram.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import args.ParamsDelegate
import base.BaseFragment
import instagram.ConnectInstagramViewModel
import observer.FlowObserver
import signin.FacebookAuthManager

class ConnectInstagramFragment() : BaseFragment(0) {

    lateinit var fbAuthManager: FacebookAuthManager

    lateinit var viewModelFactory: ConnectInstagramViewModel.Factory

    private val params: ConnectInstagramParams by ParamsDelegate(this)

    val viewModel: ConnectInstagramViewModel by ViewModelLazy(
        ConnectInstagramViewModel::class,
        { viewModelStore },
        {
            // This factory runs lazily on first viewModel access, so viewModelFactory (set in
            // onAttach) and params must be ready by then. The cast is needed because it always
            // builds a ConnectInstagramViewModel.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty }
    )

    /**
     * Lambdas defer reading viewLifecycleOwner, which throws if read before a view exists.
     */
    override val observers: List<FlowObserver<*>> = listOf(
        FlowObserver({ viewModel.navigationActions }, { viewLifecycleOwner }, ::observeNavigation)
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The auth manager gets the result first, then default handling runs.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are taken from the hosting activity's component.
        val component = com.bumptech.glide.e_2.m(com.bumptech.glide.e_2.i(requireActivity()))
        fbAuthManager = component.fbAuthManagerProvider.get()
        viewModelFactory = component.viewModelFactoryHolder.factory
        // The key must match the one used when the result is set. Otherwise the callback never
        // fires.
        setFragmentResultListener("existing_account_found_warning_shown") { _, _ ->
            viewModel.onExistingAccountFoundWarningShown()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed when the view is
            // destroyed rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ConnectInstagramScreen(viewModel = viewModel)
            }
        }
    }
}
