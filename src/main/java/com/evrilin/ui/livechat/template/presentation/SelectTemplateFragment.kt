/*
 * Hosts the template picker as a Compose screen inside a fragment. Dependencies are injected in
 * onAttach, and the view model is created lazily from the injected factory with the page and user
 * ids from the deeplink params. The screen renders the view model's items and routes each user
 * action back to it, while back presses and navigation go through the lifecycle delegates.
 */
package com.evrilin.ui.livechat.template.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.navigation.deeplinkParams
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.di.userScopedInjector
import com.evrilin.ex.collectAsStateLifecycleAware
import com.mobile.analytics.Analytics

class SelectTemplateFragment : DelegatableFragment() {

    /**
     * Set by userScopedInjector in onAttach, and the view model factory lambda reads it only on
     * first access, so viewModel must not be touched before attach.
     */
    lateinit var factory: SelectTemplateViewModel.Factory
    lateinit var analytics: Analytics

    val params: SelectTemplateFragmentParams by deeplinkParams()

    private val viewModel: SelectTemplateViewModel by ViewModelLazy(
        SelectTemplateViewModel::class,
        { viewModelStore },
        { createViewModelFactory { factory.create(params.pageId, params.userId) } },
    )

    /**
     * The lambdas defer reading viewModel, so building this list at construction, before
     * injection, is fine. The back delegate runs onBackPressed and then always returns false.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        BackPressedFragmentDelegate(this) { viewModel.onBackPressed(); false },
        NavigationObserverDelegate { viewModel },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the ComposeView detaches, which avoids leaking it past the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val items by viewModel.items.collectAsStateLifecycleAware()
                EvriLinTheme {
                    SelectTemplateScreen(
                        state = items,
                        onNavigationIconClick = viewModel::onNavigationIconClick,
                        onTemplateItemClick = { viewModel.onTemplateItemClick(it) },
                        onQueryChange = viewModel::onQueryChange,
                        onEmptyViewButtonClick = { viewModel.onEmptyViewButtonClick(it) },
                        onEmptyViewSecondButtonClick = { viewModel.onEmptyViewSecondButtonClick(it) },
                    )
                }
            }
        }
    }
}
