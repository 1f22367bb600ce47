/*
 * Hosts the Instagram connect screen in Compose and relays the view model's navigation events.
 * Dependencies are injected in onAttach, and the view model is built lazily from the deeplink
 * params through the injected factory. The screen renders the view model's state and sends user
 * callbacks straight to it. Facebook sign-in is started from this fragment, so activity results
 * are forwarded to fbAuthManager.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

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
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evrilin.app
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.getAppComponent
import com.evrilin.ui.signin.base.presentation.FB_BASE_PERMISSIONS
import com.evrilin.ui.signin.base.presentation.FbAuthManager
import com.evrilin.ui.signin.connect.instagram.SignInWithFacebookNavigationAction
import com.evrilin.util.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConnectInstagramFragment() : Fragment() {

    @Inject
    lateinit var fbAuthManager: FbAuthManager

    @Inject
    lateinit var viewModelFactory: ConnectInstagramViewModel.Factory

    /**
     * Read only inside the factory below, when the view model is first created.
     */
    private val params: ConnectInstagramParams by deeplinkParams()

    /**
     * Any modelClass gets the same object built from params; the unchecked cast holds only because
     * this delegate asks for ConnectInstagramViewModel.
     */
    val viewModel: ConnectInstagramViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
    )

    /**
     * The Facebook sign-in launched from this fragment reports back here, so results reach
     * fbAuthManager before the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are taken from the hosting activity's component.
        context.app().getAppComponent().inject(this)
        // A result set under this key by another screen tells the view model that the
        // existing-account warning was shown.
        setFragmentResultListener("existing_account_found_warning_shown") { _, _ ->
            viewModel.onExistingAccountScreenShown()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment, so a recreated
            // view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val state by viewModel.state.collectAsState()
                ConnectInstagramScreen(state = state, callbacks = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so events stop arriving after the view is destroyed.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver(::observeNavigation))
    }

    private fun observeNavigation(action: NavigationAction) {
        // Every action other than Facebook sign-in goes to the shared navigate helper.
        when (action) {
            // The Facebook step asks for the Instagram permissions too; its result goes back to
            // the view model.
            is SignInWithFacebookNavigationAction.SignInWithFacebook -> fbAuthManager
                .signIn(this, FB_BASE_PERMISSIONS + IG_PERMISSIONS)
                .onEach(viewModel::onFacebookSdkResult)
                .launchIn(lifecycleScope)
            else -> navigate(action)
        }
    }
}
