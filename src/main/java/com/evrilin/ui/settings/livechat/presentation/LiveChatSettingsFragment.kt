/*
 * Hosts the live chat settings screen for one page. After attach the injector fills the factory
 * fields, and the view model is then built lazily in this fragment's view model store from the
 * page id in the deeplink parameters. The Compose content observes the view model's LiveData state
 * and draws the screen once a state exists. It sends behavior changes to the view model and sends
 * back clicks straight to global navigation. Navigation events are handled by the delegate
 * registered in lifecycleDelegates, which reaches the view model through a lambda.
 */
package com.evrilin.ui.settings.livechat.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import javax.inject.Inject

class LiveChatSettingsFragment : DelegatableFragment() {
	/** Set in onAttach (the fields DaggerAppComponent's injectLiveChatSettingsFragment writes); touch viewModel only after attach. */
	@Inject
	lateinit var factory: ViewModelProvider.Factory
	/**
	 * Page-specific factory whose create receives the deeplink page id inside the viewModel
	 * delegate below.
	 */
	@Inject
	lateinit var viewModelFactory: LiveChatSettingsViewModel.Factory
	private val params: LiveChatSettingsParams by deeplinkParams()
	/**
	 * ViewModelLazy creates the instance on first access and keeps it in viewModelStore, so it
	 * survives configuration changes; the factory lambda runs only at that point, so params and
	 * viewModelFactory must be available by then.
	 */
	private val viewModel: LiveChatSettingsViewModel by ViewModelLazy(
		LiveChatSettingsViewModel::class,
		{ viewModelStore },
		{ createViewModelFactory { viewModelFactory.create(params.pageId) } },
		{ CreationExtras.Empty },
	)
	/**
	 * The view model is read only when a navigation event fires (its error snackbar).
	 */
	override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(NavigationObserverDelegate { viewModel })

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Injection follows super.onAttach so both factories are set before onCreateView first
		// reads viewModel.
		userScopedInjector.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) = ComposeView(requireContext()).apply {
		// Disposes the composition when the fragment's view lifecycle is destroyed, rather than
		// when the view detaches from its window.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
		setContent {
			EvriLinTheme {
				val state = viewModel.state.observeAsState()
				// observeAsState yields null while the LiveData holds no value, so nothing is
				// drawn until the first state is posted.
				state.value?.let {
					LiveChatSettingsScreen(
						state = it,
						onNavigationIconClick = { navigate(GlobalNavigationAction.Back) },
						onLiveChatBehaviorClick = viewModel::onLiveChatBehaviorChange,
					)
				}
			}
		}
	}
}
