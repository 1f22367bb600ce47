package com.evrilin.ui.settings.livechat.presentation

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
import app.discard.DiscardChangesClickListener
import app.livechat.settings.LiveChatSettingsMarker
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication

class LiveChatSettingsFragment : BaseFragment(0) {
	/**
	 * Set in onAttach. The view model factory needs it, so touch viewModel only after attach.
	 */
	lateinit var presenter: LiveChatSettingsMarker
	private val params: LiveChatSettingsParams by navArgsCreator()
	private val viewModel: LiveChatSettingsViewModel by ViewModelLazy(
		LiveChatSettingsViewModel::class,
		{ viewModelStore },
		{ viewModelFactory { initializer { presenter.create(params) } } },
		{ CreationExtras.Empty },
	)
	/**
	 * The view model is read only when a discard fires.
	 */
	override val sections = listOf(DiscardChangesClickListener(this) { viewModel.onDiscardChanges(it) })

	override fun onAttach(context: Context) {
		super.onAttach(context)
		userScopedInjector.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	) = ComposeView(requireContext()).apply {
		// Dispose with the view, not the fragment, since the view can be rebuilt from the back
		// stack.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
		setContent {
			EvriLinTheme {
				ConfigScreen(viewModel)
			}
		}
	}
}
