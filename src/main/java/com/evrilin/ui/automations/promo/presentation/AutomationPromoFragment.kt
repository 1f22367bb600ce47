package com.evrilin.ui.automations.promo.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import plugins.PluginFragment as BaseFragment
import base.FragmentPlugin
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import plugins.ScreenPlugin
import com.google.android.exoplayer2.upstream.cache.Cache
import results.FragmentResults
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty

class AutomationPromoFragment : BaseFragment(0) {

    lateinit var viewModelFactory: AutomationPromoViewModel.Factory

    lateinit var videoCache: Cache

    /**
     * Arguments are read under the key "params"; this throws if the arguments or that entry are
     * missing.
     */
    private val params: AutomationPromoParams by ReadOnlyProperty<Fragment, AutomationPromoParams> { fragment, property ->
        requireNotNull(fragment.requireArguments().getParcelable(property.name))
    }

    /**
     * viewModelFactory is assigned in onAttach; reading viewModel earlier throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: AutomationPromoViewModel by ViewModelLazy(
        AutomationPromoViewModel::class,
        { viewModelStore },
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty },
    )

    /**
     * Built at construction, before arguments or the view model exist; the lambdas defer reading
     * params and viewModel until the plugins call them.
     */
    private val sections: List<FragmentPlugin> = listOf(
        ScreenPlugin(this) { params.pageId },
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    /**
     * Initialised without locking, so it must only be read from one thread.
     */
    private val sourceScreenName by lazy(LazyThreadSafetyMode.NONE) { params.sourceScreenName }

    override fun plugins(): List<FragmentPlugin> {
        return sections
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, so the composition ends with the view even
            // while the fragment instance survives on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                AutomationPromoScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListeners()
    }
    private fun setFragmentResultListeners() {
        // Results from all three channel flows go through the same conversion and into the same
        // view model.
        FragmentResults.listen(this, "fb_page_connection") { bundle ->
            viewModel.applyActions(ChannelConnectionResult.onConnectionResult(bundle))
        }
        FragmentResults.listen(this, "instagram_connection") { bundle ->
            viewModel.applyActions(ChannelConnectionResult.onConnectionResult(bundle))
        }
        FragmentResults.listen(this, "tiktok_connection") { bundle ->
            viewModel.applyActions(ChannelConnectionResult.onConnectionResult(bundle))
        }
    }
}
