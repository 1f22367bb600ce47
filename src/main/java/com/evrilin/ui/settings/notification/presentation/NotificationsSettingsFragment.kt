/*
 * Shows the notification settings screen for the page named in the deeplink parameters.
 * Dependencies are injected on attach, and the view model is created on first access by a factory
 * that passes the page id to the injected presenter factory. The Compose content collects the view
 * model's state and forwards resume, button and toggle callbacks to the matching view model
 * methods. Back clicks skip the view model and go straight to global navigation. onViewCreated
 * observes the view model's navigation events and hands each one to navigate.
 */
package com.evrilin.ui.settings.notification.presentation

import android.content.Context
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
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.navigation.navigate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.util.EventObserver
import javax.inject.Inject

class NotificationsSettingsFragment : Fragment() {
	@Inject
	lateinit var presenter: NotificationsSettingsViewModel.Factory
	private val params: NotificationSettingsParams by deeplinkParams()
	/**
	 * viewModels scopes the instance to this fragment; the initializer runs only on first access
	 * and reads params and presenter, so it must not run before onAttach has injected.
	 */
	val viewModel: NotificationsSettingsViewModel by viewModels {
		viewModelFactory { initializer { presenter.create(params.pageId) } }
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Must precede any access to viewModel, which first happens in onCreateView.
		userScopedInjector.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) = ComposeView(requireContext())
		.apply {
			// Ties disposal of the composition to the fragment's view lifecycle, not to window
			// detachment.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
			setContent {
				EvriLinTheme {
					// collectAsState without an initial value needs a StateFlow, which always
					// holds a value, so the screen is drawn from the first frame with no null
					// check, unlike the live chat screen.
					val state by viewModel.state.collectAsState()
					NotificationSettingsScreen(
						state = state,
						onResume = viewModel::onResume,
						onNavigationIconClick = { navigate(GlobalNavigationAction.Back) },
						onUpgradeToProClick = viewModel::onUpgradeToProClick,
						onNotificationPermissionBannerClick = viewModel::onNotificationPermissionBannerClick,
						onAssignedToMeChange = viewModel::onAssignedToMeChange,
						onUnassignedChange = viewModel::onUnassignedChange,
						onNotifyAdminsChange = viewModel::onNotifyAdminsChange,
						onAutomationsResultsChange = viewModel::onAutomationsResultsChange,
						onRecommendationsChange = viewModel::onRecommendationsChange,
					)
				}
			}
		}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
		// recreated view registers a fresh one and no observer outlives its view.
		viewModel.navigation.observe(viewLifecycleOwner, EventObserver { navigate(it) })
	}
}
