/*
 * Hosts the story selection Compose screen and forwards every user event to a view model that is
 * built from the deeplink parameters. The view model comes from an injected factory, so injection
 * in onAttach must happen before viewModel is first read. Screen state and the action-enabled flag
 * are collected lifecycle-aware, so the screen redraws on each emission. Navigation requested by
 * the view model is handled through the lifecycle delegate.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import activity.BaseActivity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.ex.collectAsStateLifecycleAware

class SelectStoryFragment : BaseFragment(0) {

    internal val params: SelectStoryParams by deeplinkParams()
    /**
     * Created on first access and kept in this fragment's viewModelStore, so
     * selectStoryRouter.create(params) runs once per store and the result survives configuration
     * changes. Reading it before onAttach fails because selectStoryRouter is still uninitialized.
     */
    internal val viewModel: SelectStoryViewModel by ViewModelLazy(
        SelectStoryViewModel::class,
        { viewModelStore },
        { viewModelFactory { initializer { selectStoryRouter.create(params) } } },
        { CreationExtras.Empty },
    )

    lateinit var selectStoryRouter: SelectStoryViewModel.Factory

    /**
     * Both arguments are lambdas, so the view model and view lifecycle owner are read only when
     * the delegate needs them, not at field initialization.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        NavigationObserverDelegate(
            { viewModel },
            { viewLifecycleOwner },
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            it.setContent {
                // Each .value is read inside the composition, so a new state or flag emission
                // recomposes the screen with the latest values.
                SelectStoryScreen(
                    state = viewModel.state.collectAsStateLifecycleAware().value,
                    isActionEnabled = viewModel.actionEnabled.collectAsStateLifecycleAware().value,
                    onNavigationIconClick = viewModel::onBackPressed,
                    onStoryClick = viewModel::onStoryClick,
                    onActionClick = viewModel::onActionClick,
                    onPlaceholderActionClick = viewModel::onPlaceholderActionClick,
                    onPlaceholderSecondaryActionClick = viewModel::onPlaceholderSecondaryActionClick,
                )
            }
        }
    }
}
