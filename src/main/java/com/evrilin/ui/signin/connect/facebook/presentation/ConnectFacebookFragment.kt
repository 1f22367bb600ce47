/*
 * Hosts the Facebook-connect screen. A Compose view renders the view model's state and sends user
 * callbacks straight back to the view model. Dependencies are injected in onAttach, before the
 * view model is first touched in onCreateView, because its factory reads the injected
 * viewModelFactory and the deeplink params. Navigation events from the view model are observed for
 * the lifetime of the view. The Facebook sign-in action is handled here by starting the SDK login
 * and feeding each result back to the view model, while every other action goes to the shared
 * navigate helper.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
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

class ConnectFacebookFragment : Fragment() {

    private val params: ConnectFacebookParams by deeplinkParams()

    @Inject
    internal lateinit var viewModelFactory: ConnectFacebookViewModel.Factory

    @Inject
    lateinit var fbAuthManager: FbAuthManager

    /**
     * Created on first access. The factory ignores modelClass and always builds from params, so
     * the cast holds only when ConnectFacebookViewModel is requested.
     */
    internal val viewModel: ConnectFacebookViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(params) as T
            }
        },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.app().getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Dispose the composition together with the fragment's view lifecycle
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent {
            val state by viewModel.state.collectAsState()
            ConnectFacebookScreen(state = state, callbacks = viewModel)
        }
        return view
    }

    /**
     * Hands activity results to the auth manager so the SDK login started in observeNavigation can
     * deliver its result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not register a second observer.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver(::observeNavigation))
    }

    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            // The Facebook login result goes back to the view model.
            is SignInWithFacebookNavigationAction.SignInWithFacebook -> fbAuthManager
                .signIn(this, FB_BASE_PERMISSIONS)
                .onEach(viewModel::onFacebookSdkResult)
                .launchIn(lifecycleScope)
            else -> navigate(action)
        }
    }

}
