/*
 * Shows the TikTok connect screen as Compose content inside a fragment. Dependencies are injected
 * on attach, and the view model is built on first use from the injected factory and the deeplink
 * parameters. The screen renders the view model's state and sends user actions back to it, while
 * navigation requests come out through an observed stream.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evrilin.app
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.getAppComponent
import com.evrilin.ui.signin.base.presentation.FbAuthManager
import com.evrilin.util.EventObserver
import javax.inject.Inject

class ConnectTikTokFragment : Fragment() {

    @Inject
    lateinit var fbAuthManager: FbAuthManager
    @Inject
    lateinit var factory: ConnectTikTokViewModel.Factory

    private val params: ConnectTikTokParams by deeplinkParams()

    /**
     * This is lazy and first read while composing, which is after onAttach has set the factory;
     * the instance lives in the fragment's ViewModelStore, so it survives configuration changes.
     */
    private val viewModel: ConnectTikTokViewModel by viewModels {
        viewModelFactory { initializer { factory.create(params) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies are taken from the application component
        context.app().getAppComponent().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the auth manager unfiltered, and the auth manager gets it before
        // the superclass does.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view lifecycle ends rather than the fragment, so a
        // fragment kept on the back stack releases its UI.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent {
            val state by viewModel.state.collectAsState()
            ConnectTikTokScreen(state = state, callbacks = viewModel)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle stops delivery once the view is gone and avoids a second
        // observer when the view is recreated.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })
    }
}
