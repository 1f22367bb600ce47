/*
 * Hosts the templates list as a Compose screen whose state and events all go through
 * TemplatesListViewModel. After injection on attach, the view model is built lazily from the
 * deeplink params. The screen renders its items and forwards clicks, back presses and lifecycle
 * callbacks to it, and a "trigger_changed" fragment result is relayed as well.
 */
package com.evrilin.ui.automations.templates.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import com.evrilin.design.base.ContentVs2
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.common.presentation.delegate.DelegatableFragment as BaseFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate as PermissionLauncher
import com.evrilin.di.userScopedInjector

class TemplatesListFragment : BaseFragment(0) {

    /**
     * Set by userScopedInjector in onAttach; the lazy viewModel reads it, so viewModel must not be
     * touched before attach.
     */
    lateinit var factory: TemplatesListViewModel.Factory

    lateinit var analytics: com.mobile.analytics.Analytics

    internal val params: TemplatesListFragmentParams by deeplinkParams()

    // View model built by the injected factory from the screen params
    internal val viewModel: TemplatesListViewModel by ViewModelLazy(
        TemplatesListViewModel::class,
        { viewModelStore },
        {
            // Ignores modelClass and always returns factory.create(params), hence the unchecked
            // cast to T.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    factory.create(params) as T
            }
        },
        { CreationExtras.Empty }
    )

    /**
     * Both delegates receive lambdas, so viewModel and viewLifecycleOwner are resolved only when
     * the delegates run, not during construction before injection or before any view exists.
     */
    override val lifecycleDelegates: List<PermissionLauncher> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed() },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner })
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle, so it does not outlive the view
            // while the fragment sits on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Loading shows until items first emits; the navigation icon shares the system
                // back path through onBackPressed.
                TemplatesListScreen(
                    vs = viewModel.items.observeAsState(ContentVs2.Loading).value,
                    onItemClick = viewModel::onTemplateClicked,
                    onEmptyViewButtonClick = viewModel::onEmptyViewButtonClick,
                    onEmptyViewSecondButtonClick = viewModel::onEmptyViewSecondButtonClick,
                    onNavigationIconClick = { viewModel.onBackPressed() },
                    onCreate = viewModel::onCreate,
                    onDestroy = viewModel::onDestroy,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result bundle is ignored; any result under this key only tells the view model the
        // trigger changed.
        setFragmentResultListener("trigger_changed") { _, _ ->
            viewModel.onTriggerChanged()
        }
    }
}
