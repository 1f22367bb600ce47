package com.evrilin.ui.livechat.host.base.presentation

import app.conversation2.AiEnableBannerViewModel
import aibanner.AuthToken
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import bottomsheet.LiveChatBottomSheet
import com.evrilin.EvriLinApplication
import delegates.EditScheduledMessageComponent
import delegates.ViewStateFlow
import app.discard.DiscardChangesClickListener
import fragment.BaseComposeFragment
import fragment.PermissionLauncher
import app.ui.misc.SwitchFunction
import app.chat.compose.ConversationListViewModel
import app.chat.compose.FragmentProvider
import livechathost.HostFragmentCallback
import app.chat.compose.HostFragmentLambda
import livechathost.LiveChatHostContent
import app.chat.compose.LiveChatHostFragmentArgs
import app.chat.compose.UiMarker
import app.livechat.ui.PermissionFragmentHelper
import app.core2.PreferenceStore
import properties.PreferenceProperty
import app.analytics2.ProviderThunk
import app.callbacks.DispatchLambda
import runtime.ExtrasProducer
import statelistener.StateClickListener
import app.inbox.PageStorage
import uiutils.collectAsUiState
import viewmodelfactory.FactoryProducer
import com.evrilin.di.userScopedInjector

/**
 * Screen built in Compose; its field-injected dependencies are set in onAttach, so they must not
 * be read before attach.
 */
class LiveChatHostFragment : BaseComposeFragment() {
    /**
     * Each module is a PermissionLauncher handed to the base fragment through getModules, which
     * returns this same list every call.
     */
    private val modules: List<PermissionLauncher> = listOf(
        DiscardChangesClickListener(this, DispatchLambda(this, 1)),
        StateClickListener(HostFragmentLambda(this, 2), SwitchFunction(this, 19), DispatchLambda(this, 17)),
        PermissionFragmentHelper(this, HostFragmentLambda(this, 4), HostFragmentLambda(this, 3))
    )
    override fun getModules(): List<PermissionLauncher> = modules

    val viewModelProvider: ViewStateFlow<LiveChatHostFragmentArgs> =
        ViewStateFlow(LiveChatHostFragmentArgs::class, FragmentProvider(this, 2))
    /**
     * Created lazily on first access, which must come after the fragment is attached to its
     * activity.
     */
    val viewModel: ConversationListViewModel by ViewModelLazy(
        ConversationListViewModel::class,
        FragmentProvider(this, 0),
        FactoryProducer(HostFragmentLambda(this, 0), 2),
        ExtrasProducer(19)
    )

    /**
     * The banner view model is resolved through this holder; the map starts empty and is filled as
     * entries are produced.
     */
    val viewModelFactory: EditScheduledMessageComponent<AiEnableBannerViewModel> =
        EditScheduledMessageComponent<AiEnableBannerViewModel>().apply {
            viewModelClass = AiEnableBannerViewModel::class
            storeProducer = FragmentProvider(this@LiveChatHostFragment, 1)
            factoryProducer = DispatchLambda(HostFragmentCallback(this@LiveChatHostFragment, 0), 2)
            extrasProducer = ProviderThunk(6)
            cache = LinkedHashMap()
        }
    val lazyState = PreferenceProperty(HostFragmentLambda(this, 1))

    @Composable
    override fun Content() {
        // The content and the bottom sheet both read this one state value, so they render from the
        // same snapshot.
        val pickerState = collectAsUiState(viewModel.state)
        // remember(this) keeps one callback instance across recompositions for as long as the
        // fragment is the same.
        LiveChatHostContent(
            pickerState.value,
            viewModel,
            remember(this) { HostFragmentCallback(this, 1) }
        )
        LiveChatBottomSheet(
            pickerState.value.bottomSheet,
            viewModel,
            viewModel.labelsSource
        )
    }

    /**
     * lateinit: assigned only in onAttach, so reading any of these earlier throws.
     */
    lateinit var repository: PageStorage
    lateinit var presenter: UiMarker
    lateinit var store: AuthToken

    override fun onAttach(context: Context) {
        super.onAttach(context)

        userScopedInjector.inject(this)
    }
}
