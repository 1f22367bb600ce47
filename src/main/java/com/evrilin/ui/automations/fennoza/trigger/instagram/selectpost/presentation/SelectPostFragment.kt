package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import activity.BaseActivity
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
import com.evrilin.common.navigation.deeplinkParams
import base.BaseFragment
import holders.SelectPostViewClickHolder
import com.evrilin.di.userScopedInjector

class SelectPostFragment : BaseFragment(0) {
	/**
	 * The factory lambda runs only on first access, so viewModelProviderFactory must be set in
	 * onAttach before viewModel is read.
	 */
	internal val viewModel: SelectPostViewModel by ViewModelLazy(
		SelectPostViewModel::class,
		{ viewModelStore },
		{ viewModelFactory { initializer { viewModelFactory.create(params) } } },
		{ CreationExtras.Empty },
	)
	lateinit var viewModelFactory: SelectPostViewModel.Factory
	private val params: SelectPostParams by deeplinkParams()

	override val stateHolders = listOf(
		SelectPostViewClickHolder({ viewModel }, { viewLifecycleOwner }, { parentFragmentManager }))

	override fun onAttach(context: Context) {
		super.onAttach(context)
		userScopedInjector.inject(this)
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) =
		ComposeView(requireContext()).apply {
			// Ties disposal to the view lifecycle, so the composition is torn down when the view
			// is destroyed.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
			setContent {
				Content(viewModel)
			}
		}
}
