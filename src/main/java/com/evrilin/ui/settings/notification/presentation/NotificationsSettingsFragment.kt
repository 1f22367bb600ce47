package com.evrilin.ui.settings.notification.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.BaseFragment
import app.di.ViewModelFactories
import app.di4.BaseLogoutActivity
import app.flow6.NotificationSettingsViewModel
import app.flow6.NotificationsSettingsMarker
import app.ui.state.ViewClickListener
import com.bumptech.glide.e_2
import com.evrilin.EvriLinApplication

class NotificationsSettingsFragment : BaseFragment(0) {
	/**
	 * Set in onAttach. The view model factory reads it, so viewModel must not be used before
	 * attach.
	 */
	lateinit var presenter: NotificationsSettingsMarker
	private val params: NotificationSettingsParams by navArgsCreator()
	val viewModel: NotificationSettingsViewModel by ViewModelLazy(
		NotificationSettingsViewModel::class,
		{ viewModelStore },
		{ viewModelFactory { initializer { presenter.create(params) } } },
		{ CreationExtras.Empty },
	)
	/**
	 * The lambdas defer reads. viewLifecycleOwner throws until the view exists, and the view model
	 * stays unbuilt until a click.
	 */
	override val sections = listOf(
		ViewClickListener(
			{ params.pageId },
			{ viewLifecycleOwner },
			{ viewModel.onClick(it) },
		),
	)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val application: EvriLinApplication = e_2.i(requireActivity() as BaseLogoutActivity)
		val componentClass = ViewModelFactories::class.java
		// The component is created once and cached on the application.
		val component = synchronized(componentClass) {
			// Locking on the class object keeps concurrent attaches from building two components.
			application.getComponent(componentClass)
				?: e_2.m(application).viewModelFactoriesBuilder().build().also {
					application.putComponent(componentClass, it)
				}
		} as ViewModelFactories
		presenter = component.notificationsSettingsFactory.instance
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) = ComposeView(requireContext())
		.apply {
			// Dispose with the view, not the fragment, since the view can be rebuilt from the back
			// stack.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
			setContent {
				EvriLinTheme {
					NotificationSettingsScreen(viewModel)
				}
			}
		}
}
