/*
 * Fragment hosting a Compose post-selection screen backed by SelectPostViewModel. The factory is
 * injected in onAttach, and the view model is built lazily from that factory and the deeplink
 * params, so first access must come after attachment. State and action availability are collected
 * lifecycle-aware, and user events go straight to view-model methods.
 */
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
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.di.userScopedInjector

class SelectPostFragment : BaseFragment(0) {
	/**
	 * Lazy, so viewModelFactory and params are read only on first access; the view model lives in
	 * this fragment's own viewModelStore.
	 */
	internal val viewModel: SelectPostViewModel by ViewModelLazy(
		SelectPostViewModel::class,
		{ viewModelStore },
		{ viewModelFactory { initializer { viewModelFactory.create(params) } } },
		{ CreationExtras.Empty },
	)
	/**
	 * Assigned by userScopedInjector in onAttach; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModelFactory: SelectPostViewModel.Factory
	private val params: SelectPostParams by deeplinkParams()

	/**
	 * The lambdas defer reading viewModel and viewLifecycleOwner until the delegate needs them.
	 */
	override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
		NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }))

	override fun onAttach(context: Context) {
		super.onAttach(context)
		userScopedInjector.inject(this)
	}

	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) =
		ComposeView(requireContext()).apply {
			// Ties disposal of the composition to the view lifecycle rather than the fragment's.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
			setContent {
				SelectPostScreen(
					state = viewModel.state.collectAsStateLifecycleAware().value,
					isActionEnabled = viewModel.actionEnabled.collectAsStateLifecycleAware().value,
					onNavigationIconClick = viewModel::onBackPressed,
					onSelectionChanged = viewModel::onSelectionChanged,
					onActionClick = viewModel::onActionClick,
					onViewOnInstagramClick = { viewModel.onViewOnInstagramClick(it) },
				)
			}
		}
}
