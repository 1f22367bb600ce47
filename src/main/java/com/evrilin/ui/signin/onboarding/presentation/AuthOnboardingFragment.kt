/*
 * Hosts the onboarding screen as a Compose view inside a fragment. The view model draws its state
 * from that view, and user clicks flow back to it. Attaching injects the view model factory from
 * the sign-in scoped injector. Delegates forward back presses to the view model and observe its
 * navigation.
 */
package com.evrilin.ui.signin.onboarding.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.di.signInScopedInjector
import javax.inject.Inject

class AuthOnboardingFragment : DelegatableFragment() {

    @Inject
    lateinit var factory: AuthOnboardingViewModel.Factory

    // The view model is created through the injected assisted factory.
    private val viewModel: AuthOnboardingViewModel by ViewModelLazy(
        AuthOnboardingViewModel::class,
        { viewModelStore },
        { createViewModelFactory { factory.create() } }
    )

    /**
     * The delegates receive lambdas rather than the view model itself, so the view model is only
     * created when a delegate first invokes them, after injection has run.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate { viewModel }
    )

    /**
     * Injection must come before the view model is first read, because the lazy view model calls
     * the lateinit factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as AppCompatActivity).signInScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so the content
        // does not outlive the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            // Nothing is drawn until the state LiveData has a value; a null value exits the
            // content block and leaves the screen empty.
            val vs: AuthOnboardingVs = viewModel.state.observeAsState().value ?: return@setContent
            AuthOnboardingScreen(
                vs,
                viewModel::onSignInClick,
                viewModel::onActionClicked
            )
        }
    }
}
