package com.evrilin.ui.signin.base.presentation

import app.callbacks.FragmentCallbackLambda
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import app.profile.listeners.ViewModelOwnerLambda
import com.evrilin.di.signInScopedInjector
import app.ui.misc.OwnerProducer
import app.ui.misc.SwitchFunction
import app.dispatch3.MemberReference
import app.permissions.instagram.SignInScreen
import kn.Feature
import kn.FeatureFragment
import app.ui.state.CallbackFeature
import m80.WelcomeState
import app.discard.FragmentCallbackFeature
import app.ui.theme2.EvriLinTheme
import app.featureflags.FeatureToggles
import signin.GoogleAuthLauncher
import signin.InitialLoginOptionsState
import signin.InitialState
import signin.SignInFragmentCallback
import signin.SignInFragmentFunction0
import signin.SignInFragmentLambda
import signin.SignInViewModel
import pa0.AnalyticsTracker

class SignInFragment : FeatureFragment(0) {

    lateinit var fbAuthManager: FbAuthManager
    lateinit var analytics: AnalyticsTracker
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var interceptor: ApiEndpointProvider
    lateinit var contextProvider: FeatureToggles

    val viewModel: SignInViewModel by run {
        // The same ownerLazy supplies both the store and the creation extras, so the view model
        // and its extras come from one owner.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducer(OwnerProducer(this, 21), 22))
        ViewModelLazy(
            SignInViewModel::class,
            ViewModelOwnerLambda(ownerLazy, 28),
            SignInFragmentFunction0(this, 8),
            ViewModelOwnerLambda(ownerLazy, 29),
        )
    }
    private val navigationHandler by lazy(LazyThreadSafetyMode.NONE, SignInFragmentFunction0(this, 9))
    private val resultDelegate = GoogleAuthLauncher(this, SignInFragmentLambda(this, 2))

    override val features: List<Feature> = listOf(
        FragmentCallbackFeature(this, FragmentCallbackLambda(this, 23)),
        CallbackFeature(
            SignInFragmentFunction0(this, 10),
            SwitchFunction(this, 19),
            MemberReference(
                1, this, SignInFragment::class.java, "observeNavigation",
                "observeNavigation(Lcom/evrilin/common/navigation/action/NavigationAction;)V", 0, 25,
            ),
        ),
        CallbackFeature(this, SignInFragmentFunction0(this, 11)),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        signInScopedInjector.inject(this)
    }

    @Composable
    fun RenderContent() {
        // Collection follows the lifecycle, so screen state updates pause while the fragment is
        // below STARTED.
        val screenState = viewModel.screenState.collectAsStateWithLifecycle()
        EvriLinTheme {
            SignInScreen(screenState, this)
        }
    }

    @Composable
    fun RenderState() {
        when (viewModel.welcomeState.collectAsStateWithLifecycle().value) {
            // remember(this) keeps the same lambda across recompositions, so the child is not
            // handed a new instance on every state change.
            WelcomeState.InitialState -> InitialState(
                remember(this) { SignInFragmentFunction0(this, 0) },
                remember(this) { SignInFragmentFunction0(this, 1) },
            )

            WelcomeState.InitialLoginOptionsState -> InitialLoginOptionsState(
                remember(this) { SignInFragmentFunction0(this, 2) },
                remember(this) { SignInFragmentFunction0(this, 3) },
                remember(this) { SignInFragmentFunction0(this, 4) },
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The login manager sees the result first; super still runs so other handlers of the
        // request code still get it.
        fbAuthManager.onFbActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view is destroyed, so it does not outlive the view
        // while the fragment stays on the back stack.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        view.setContent { RenderContent() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Senders must use these exact keys; setting a listener again for the same key replaces
        // the old one, so a rebuilt view does not add duplicates.
        setFragmentResultListener("fb_retry_login", SignInFragmentCallback(this, 2))
        setFragmentResultListener("web_view_result") { _, bundle -> bundle.getString("web_view_result")?.let { viewModel.handleUrl(it) } }
    }
}
