/*
 * Hosts the automation promo screen in a ComposeView, taking its params from the navigation params
 * store under the fragment's paramsId and building the view model through a factory injected in
 * onAttach. The view model's LiveData state drives the screen, and clicks are routed by payload
 * type either to view-model handlers or to a page-scoped template request emitted on
 * triggerChannel. After the view is created, listeners for three channel-connection results
 * re-emit that same request when a result is present. Plugin delegates handle back presses, global
 * exception dialog results and navigation.
 */
package com.evrilin.ui.automations.promo.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.templates.domain.LoadCombinedTemplatesUC
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import plugins.PluginFragment as BaseFragment
import base.FragmentPlugin
import com.evrilin.di.userScopedInjector
import com.evrilin.EvriLinApplication
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.backpressed.BackPressedFragmentDelegate
import com.google.android.exoplayer2.upstream.cache.Cache
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.android.ex.parcelable
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import com.evrilin.common.navigation.navigationParamsStore
import com.evrilin.common.navigation.paramsId

class AutomationPromoFragment : BaseFragment(0) {

    /**
     * Set by userScopedInjector in onAttach, as is videoCache; both are lateinit and throw if read
     * before attach.
     */
    lateinit var viewModelFactory: AutomationPromoViewModel.Factory

    lateinit var videoCache: Cache

    /**
     * Throws if the fragment has no paramsId, the store is absent or has no entry for it, or the
     * entry is not AutomationPromoParams.
     */
    private val params: AutomationPromoParams by ReadOnlyProperty<Fragment, AutomationPromoParams> { fragment, property ->
        requireNotNull(fragment.paramsId?.let { fragment.navigationParamsStore?.get(it) } as? AutomationPromoParams) // the deeplink navigation stores the params under the link's paramsId (NavigationEx)
    }

    private val viewModel: AutomationPromoViewModel by ViewModelLazy(
        AutomationPromoViewModel::class,
        { viewModelStore },
        {
            // Always builds AutomationPromoViewModel from params whatever modelClass is asked for,
            // so the first viewModel read needs both the injected factory and the stored params.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(params) as T
            }
        },
        { CreationExtras.Empty },
    )

    private val sections: List<FragmentPlugin> = listOf(
        // R8's merged plugin class: its (fragment, lambda) form is BackPressedFragmentDelegate (cycAU2 09:04).
        // The graph's AutomationPromoViewModel has no onBackPressed, so every press goes ahead
        // (BackPressedViewModelDelegate's default).
        BackPressedFragmentDelegate(this) { true },
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) },
        NavigationObserverDelegate({ viewModel }, { viewLifecycleOwner }),
    )

    /**
     * Computed from params on first read; NONE mode does no locking, so reads must stay on the
     * main thread.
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
        // The composition is disposed with the view's lifecycle, so it ends in onDestroyView and a
        // new one starts with the next view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Shows Loading until the LiveData holds a value.
                val vs by viewModel.state.observeAsState(ContentVs2.Loading)
                // Channel and campaign payloads go to their own view-model handlers, and an
                // existing flow opens for editing.
                AutomationPromoScreen(
                    vs = vs,
                    videoCache = videoCache,
                    onActionClick = { payload ->
                        when (payload) {
                            is AutomationPromoAction.ConnectChannel -> viewModel.onConnectChannelClick(payload.channel)
                            is AutomationPromoAction.CreateFlowFromQuickCampaign -> viewModel.onQuickCampaignClick(payload.campaignId)
                            // The setup and reload buttons load the templates, whose result opens
                            // the trigger's setup.
                            AutomationPromoAction.ReloadTemplates, is TriggerType ->
                                viewModel.triggerChannel.tryEmit(LoadCombinedTemplatesUC.Params(params.pageId))
                            is TriggerableFlowBo -> viewModel.onEditFlow(payload)
                        }
                    },
                    onNavigationIconClick = { viewModel.dispatchNavigation(GlobalNavigationAction.Back) },
                    onCreate = {},
                    onDestroy = {},
                    emptyViewCallbacks = EmptyViewCallbacks2(onButtonClick = { viewModel.loadPromo() }),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again for every new view; a second registration for the same key replaces the
        // earlier listener.
        setFragmentResultListeners()
    }
    /**
     * Each listener is set on parentFragmentManager with this fragment as lifecycle owner, so a
     * result arriving while stopped waits until it starts; the result is read under its own
     * request key, so the sender must store it under that same key.
     */
    private fun setFragmentResultListeners() {
        // Results from all three channel flows go through the same conversion and into the same
        // view model.
        // A missing result leaves the view model untouched; a connected channel runs the trigger's
        // setup again.
        setFragmentResultListener("fb_page_connection") { key, bundle ->
            if (bundle.parcelable<ConnectFacebookResult>(key) != null) onChannelConnected()
        }
        setFragmentResultListener("instagram_connection") { key, bundle ->
            if (bundle.parcelable<InstagramConnectionBo>(key) != null) onChannelConnected()
        }
        setFragmentResultListener("tiktok_connection") { key, bundle ->
            if (bundle.parcelable<TikTokConnectionBo>(key) != null) onChannelConnected()
        }
    }

    private fun onChannelConnected() {
        // Sends the same page-scoped template request as the setup and reload buttons.
        viewModel.triggerChannel.tryEmit(LoadCombinedTemplatesUC.Params(params.pageId))
    }
}
