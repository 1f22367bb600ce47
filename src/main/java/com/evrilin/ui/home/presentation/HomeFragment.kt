/*
 * Shows the home screen as a Compose view whose state comes from a fragment-scoped HomeViewModel,
 * built from the page id argument and the activity's MainViewModel. Injected fields are filled on
 * attach and must be set before either view model is first read. HomeScreen collects the view
 * model's flows and sends its callbacks back to it, while lifecycle delegates route navigation,
 * global exception dialog results and permission handling to the same view model. Start and stop
 * are forwarded, and "connected_channel" results posted to the parent fragment arrive as
 * onChannelConnected.
 */
package com.evrilin.ui.home.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as EffectHandler
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.SystemPermissionsDelegate
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.di.userScopedInjector
import com.evrilin.data.prefs.AppPrefs
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.ui.main.MainNavigationFragment
import com.evrilin.ui.main.MainScreenTab

class HomeFragment : BaseFragment(0) {

    /**
     * Set by userScopedInjector in onAttach; these are lateinit, so reading any of them earlier
     * throws.
     */
    lateinit var dependencies: HomeViewModel.Factory
    lateinit var router: ViewModelProvider.Factory
    lateinit var preferences: AppPrefs

    private val args: HomeFragmentArgs by navArgs()

    /**
     * The main screen's view model (the activity's); it takes the toolbar navigation clicks.
     */
    private val mainViewModel: MainViewModel by activityViewModels { router }

    private val viewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds a HomeViewModel, so the cast
                 * holds only because this lazy asks for HomeViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    dependencies.create(args.pageId, mainViewModel) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * The lambdas delay reading viewModel, viewLifecycleOwner and preferences until a delegate
     * needs them, since none of these can be read while this list is built at construction.
     */
    override val lifecycleDelegates: List<EffectHandler> = listOf(
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }, ::observeNavigation),
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        SystemPermissionsDelegate({ preferences }, { viewModel }),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so dependencies, router and preferences are filled before
        // onCreateView first reads the view model.
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposal follows the view lifecycle, so the composition is torn down when the view is
        // destroyed even while the fragment itself remains.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            // The first three flows get start values (IDLE app bar, no stories, Loading content)
            // that are shown until they emit; bottomSheet and dialog are collected without one.
            HomeScreen(
                accountAppBar = viewModel.accountAppBar.collectAsState(AccountAppBarVs.IDLE).value,
                storyPreviews = viewModel.storyPreviews.collectAsState(emptyList()).value,
                content = viewModel.content.collectAsState(ContentVs2.Loading).value,
                bottomSheet = viewModel.bottomSheet.collectAsState().value,
                dialog = viewModel.dialog.collectAsState().value,
                emptyViewCallbacks = EmptyViewCallbacks2(
                    viewModel::onEmptyViewButtonClick,
                    viewModel::onEmptyViewSecondButtonClick,
                ),
                callbacks = viewModel,
            )
        }
    }

    /**
     * "Go to automations" switches the main screen's tab; if no MainNavigationFragment is found,
     * the tab is left unchanged. Anything else is a regular navigation.
     */
    private fun observeNavigation(action: NavigationAction) {
        when (action) {
            // The search starts at the direct parent and climbs, so the nearest
            // MainNavigationFragment ancestor receives the tab switch.
            HomeNavigationAction.GoToAutomations -> generateSequence(parentFragment) { it.parentFragment }
                .filterIsInstance<MainNavigationFragment>()
                .firstOrNull()
                ?.selectTab(MainScreenTab.AUTOMATIONS)
            else -> navigate(action)
        }
    }

    /**
     * Recent automations are observed only while started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws when there is no parent fragment. The listener is registered through the parent,
        // so "connected_channel" results must be sent there. A missing key reads as false.
        requireNotNull(parentFragment) { "Parent fragment is required" }
            .setFragmentResultListener("connected_channel") { _, bundle ->
                viewModel.onChannelConnected(bundle.getBoolean("connected_channel"))
            }
    }

    companion object {
        /**
         * Builds the fragment with args stored in its arguments bundle, which navArgs later reads
         * back as args.
         */
        operator fun invoke(args: HomeFragmentArgs) = HomeFragment().apply { arguments = args.toBundle() }
    }
}
