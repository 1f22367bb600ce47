/*
 * Compose sign-in screen offering Facebook, Apple and Google sign-in. The view model emits
 * navigation actions, and observeNavigation turns them into platform sign-in flows, snackbars, an
 * activity switch or plain navigation. Results flow back into the view model. Facebook results
 * arrive through fbAuthManager, which needs onActivityResult forwarded to it. Google results come
 * from a launcher registered at construction. An Apple result arrives as a "web_view_result"
 * fragment result, and a retry from the permissions screen as "fb_retry_login". navigationHandler
 * is created in onCreateView, before the composition can hand it a snackbar host state.
 */
package com.evrilin.ui.signin.base.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.android.ex.finish
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.design.compose.common.SnackbarDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toTextValueChars
import com.evrilin.di.signInScopedInjector
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.base.presentation.GoogleAuthLauncher.Companion.registerForGoogleAuthResult
import com.evrilin.ui.signin.connect.instagram.presentation.IG_PERMISSIONS
import com.evrilin.ui.signin.trackPrivacyPolicy
import com.evrilin.ui.signin.trackTermOfService
import kn.Feature
import kn.FeatureFragment
import app.featureflags.FeatureToggles
import com.mobile.analytics.Analytics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignInFragment : FeatureFragment(0) {

    lateinit var fbAuthManager: FbAuthManager
    lateinit var analytics: Analytics
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Supplies the Google server client id used to start sign-in, and the client id and secret
     * passed with the auth code to the view model.
     */
    lateinit var interceptor: ApiEndpointProvider
    lateinit var contextProvider: FeatureToggles

    // The same owner (this fragment) supplies both the store and the creation extras.
    val viewModel: SignInViewModel by viewModels { viewModelFactory }
    // Shows the view model's snackbars on the screen's scaffold once it has handed over its host state.
    private lateinit var navigationHandler: SnackbarDelegate
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created.
     * Every Google result is handed to onGoogleAuthResult.
     */
    private val resultDelegate = registerForGoogleAuthResult(::onGoogleAuthResult)

    /**
     * Exception-dialog results go to the view model. Navigation actions are observed on the view
     * lifecycle and handled by observeNavigation; the view model is reached through a lambda, so
     * it is not created here.
     */
    override val features: List<Feature> = listOf(
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation),
        // The view model of the graph has no back handling: the press goes on to the activity.
        BackPressedFragmentDelegate(this) { true },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects the fields above. viewModelFactory must be set before the lazy viewModel is
        // first read.
        signInScopedInjector.inject(this)
    }

    @Composable
    fun RenderContent() {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // state.
        val screenState = viewModel.state.collectAsStateWithLifecycle()
        EvriLinTheme {
            SignInScreen(
                state = screenState.value,
                onSignInWithFacebookClick = viewModel::onSignInWithFbClicked,
                onSignInWithAppleClick = viewModel::onSignInWithAppleClicked,
                onSignInWithGoogleClick = viewModel::onSignInWithGoogleClicked,
                onLinkClick = ::onLinkClick,
                onSnackbarHostStateReady = { navigationHandler.snackbarHostState = it },
            )
        }
    }

    /**
     * The terms and privacy links are tracked before the link opens in a custom tab.
     */
    private fun onLinkClick(url: String) {
        // Exact string comparison against the resource URLs; any other URL is opened without
        // tracking.
        if (url == getString(R.string.href_evrilin_tos)) {
            analytics.trackTermOfService()
        } else if (url == getString(R.string.href_evrilin_privacy)) {
            analytics.trackPrivacyPolicy(ScreenName.AuthorizationV2)
        }
        navigate(GlobalNavigationAction.CustomTab(url.toTextValueChars()))
    }

    /**
     * Facebook and Google sign-in run here with the fragment as the login host; done opens the
     * page selection and closes this activity; snackbars go to the screen's scaffold; anything
     * else is a regular navigation.
     */
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            is GlobalNavigationAction.Snackbar -> {
                // If the fragment is detached and context is null, the snackbar is dropped.
                context?.let { navigationHandler.showSnackbar(action.text.getString(it)) }
            }
            SignInNavigationAction.Done -> {
                // The select-page screen is started before this one finishes.
                startActivity(Intent(context, SelectPageActivity::class.java), null)
                finish()
            }
            // Each SignInWithFb action starts a new collection in the fragment's lifecycleScope,
            // not the view's. Collection lasts until the fragment is destroyed. The requested
            // permissions are the Instagram list followed by the base Facebook list.
            SignInNavigationAction.SignInWithFb -> fbAuthManager
                .signIn(this, IG_PERMISSIONS + FB_BASE_PERMISSIONS)
                .onEach { result ->
                    when (result) {
                        is FbAuthResult.Success -> viewModel.signInWithFb(result.token.userId, result.token.token)
                        is FbAuthResult.Error -> viewModel.onFacebookSignInFailure(result.error)
                        // A cancelled login leaves the view model untouched.
                        FbAuthResult.Cancel -> Unit
                    }
                }
                .launchIn(lifecycleScope)
            // The server client id is passed to the launcher; the outcome comes back in
            // onGoogleAuthResult.
            SignInNavigationAction.SignInWithGoogle -> resultDelegate.signIn(interceptor.endpoint.serverClientId)
            else -> navigate(action)
        }
    }

    /**
     * Success sends the client id, the secret and the server auth code to the view model, and
     * failure sends the exception. Cancellation does nothing.
     */
    private fun onGoogleAuthResult(result: GoogleAuthResult) {
        when (result) {
            is GoogleAuthResult.Success -> viewModel.onSignInWithGoogleResult(
                interceptor.endpoint.serverClientId,
                interceptor.endpoint.serverClientSecret,
                result.serverAuthCode,
            )
            is GoogleAuthResult.Failure -> viewModel.onSignInWithGoogleFailed(result.exception)
            GoogleAuthResult.Cancelled -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before the superclass call so the Facebook login result reaches the flow
        // started in observeNavigation.
        fbAuthManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must exist before setContent runs, since the composition assigns snackbarHostState on
        // it. Its scope ends with the view lifecycle.
        navigationHandler = SnackbarDelegate(coroutineScope = viewLifecycleOwner.lifecycleScope)
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent { RenderContent() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the boolean stored under the key itself, the one FbPermissionsNotGrantedFragment's
        // Retry button sends back. Only a true value restarts Facebook sign-in.
        setFragmentResultListener("fb_retry_login") { key, bundle -> if (bundle.getBoolean(key)) viewModel.onSignInWithFbClicked() }
        // A missing or null string under "web_view_result" is ignored; otherwise it is handed to
        // the view model as the Apple sign-in result.
        setFragmentResultListener("web_view_result") { _, bundle -> bundle.getString("web_view_result")?.let { viewModel.onSignInWithAppleResult(it) } }
    }
}
