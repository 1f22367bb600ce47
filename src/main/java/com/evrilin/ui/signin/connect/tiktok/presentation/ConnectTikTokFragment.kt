package com.evrilin.ui.signin.connect.tiktok.presentation

import android.content.Context
import android.content.Intent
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
import base.BaseFragment
import base.configModel
import com.bumptech.glide.e_2
import app.ui.state.ViewClickListener
import signin.FacebookLoginManager
import app.signin.tiktok.ConnectTikTokRoute
import app.signin.tiktok.ConnectTikTokViewModel

/**
 * Fields are filled in onAttach, so nothing may touch them, or the lazy viewModel, before the
 * fragment is attached.
 */
class ConnectTikTokFragment : BaseFragment(0) {

    lateinit var fbAuthManager: FacebookLoginManager
    lateinit var factory: ConnectTikTokRoute

    private val params: ConnectTikTokParams by configModel()

    /**
     * Created once per fragment ViewModelStore; params are read only on that first creation, so a
     * recreated view reuses the same instance.
     */
    private val viewModel: ConnectTikTokViewModel by ViewModelLazy(
        ConnectTikTokViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { factory.createConnectTikTokViewModel(params) } } },
        { CreationExtras.Empty },
    )

    /**
     * The lambdas defer reading factory and viewModel, because this initializer runs at
     * construction, before onAttach sets factory.
     */
    override val contentItems = listOf(
        ViewClickListener({ factory.createConnectTikTokScreen(params) }, { viewModel.title }, { viewModel })
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies are taken from the application component
        val component = e_2.m(e_2.i(requireActivity()))
        fbAuthManager = component.fbAuthManagerProvider.get()
        factory = component.connectTikTokRouteFactory.instance
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to the Facebook login manager, whatever the request code.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Tied to the view lifecycle, so the composition is disposed when the view goes to the
        // back stack, not only when the fragment dies.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent { ConnectTikTokScreen(viewModel) }
        return view
    }
}
