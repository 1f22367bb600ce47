/*
 * Hosts the live chat screen as Compose content: it injects factories from a user-scoped Dagger
 * component, builds a host view model plus two conversation list view models (opened and closed)
 * for the page in the navigation args, and renders LiveChatHostScreen with the list view models
 * serving its two pager pages. Actions from all three view models are merged and handled while the
 * view exists. Notification permission actions go to the permission delegate, and every other
 * action goes to performAction. Injection in onAttach must finish before any view model is
 * touched, because their factories are lateinit fields read on first access.
 */
package com.evrilin.ui.livechat3.host.presentation

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.evrilin.app
import com.evrilin.android.ex.createViewModelFactory
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.NavigationObserverDelegate
import com.evrilin.common.presentation.delegate.navigation.CombinedNavigationSourceDelegate
import com.evrilin.common.presentation.delegate.permissionsdelegate.SystemPermissionsDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.di.userScopedInjector
import com.evrilin.domain.entity.Conversation
import com.evrilin.ex.collectAsStateLifecycleAware
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.performAction
import com.evrilin.ui.livechat.MainViewModel
import com.evrilin.ui.livechat3.conversationlist.base.presentation.ConversationListViewModel
import com.evrilin.ui.livechat3.conversationlist.base.presentation.ConversationsAction
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.mobile.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class LiveChatHostFragment : DelegatableFragment() {

    @Inject lateinit var conversationListViewModelFactory: ConversationListViewModel.Factory
    @Inject lateinit var liveChatHostViewModelFactory: LiveChatHostViewModel.Factory
    @Inject lateinit var mainViewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var prefs: UserPrefs
    @Inject lateinit var analytics: Analytics

    /**
     * The view model is kept in this fragment's own viewModelStore. The factory lambda runs only
     * when the store has no instance, so args and the activity-scoped MainViewModel are read at
     * that moment, which must come after onAttach.
     */
    internal val viewModel: LiveChatHostViewModel by ViewModelLazy(
        LiveChatHostViewModel::class,
        { viewModelStore },
        {
            createViewModelFactory {
                liveChatHostViewModelFactory.create(
                    args.pageId,
                    args.userId,
                    activityViewModels<MainViewModel> { mainViewModelFactory }.value
                )
            }
        }
    )

    /**
     * Created directly from the injected factory on first access, not through a ViewModelStore.
     * Both list view models use the same args.pageId and differ only in status.
     */
    internal val openConversationListViewModel by fastLazy {
        conversationListViewModelFactory.create(args.pageId, Conversation.Status.OPENED)
    }

    internal val closedConversationListViewModel by fastLazy {
        conversationListViewModelFactory.create(args.pageId, Conversation.Status.CLOSED)
    }

    private val args by navArgs<LiveChatHostFragmentArgs>()

    /**
     * Built at field initialization, so the delegate already exists when the merged action flow
     * asks for a permission check or request.
     */
    private val systemPermissionDelegate = SystemPermissionsDelegate(this)

    /**
     * The delegates receive this fragment's lifecycle from DelegatableFragment. The result key and
     * the parcelable key are the same string.
     */
    override val lifecycleDelegates: List<LifecycleFragmentDelegate> = listOf(
        ResultHandlerFragmentDelegate(
            this,
            "GLOBAL_EXCEPTION_DIALOG_KEY",
            { result: Bundle ->
                val action = result.getParcelable<GlobalAction?>("GLOBAL_EXCEPTION_DIALOG_KEY")

                // A result without a parcelable under the key is ignored, so the host view model
                // sees only real actions.
                if (action != null) viewModel.onGlobalActionPerform(action)
            },
        ),
        NavigationObserverDelegate {
            // The lambda defers reading the three view models until the delegate invokes it,
            // instead of creating them while the field is initialized.
            CombinedNavigationSourceDelegate(
                viewModel,
                openConversationListViewModel,
                closedConversationListViewModel
            )
        },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws if the hosting activity is not a LoggedUserScopedActivity.
        val application = (requireActivity() as LoggedUserScopedActivity).app
        val provider = application as DaggerComponentProvider
        val componentClass = UserComponent::class.java
        // The user component is created once and then reused from the application
        val component = synchronized(componentClass) {
            // On the first attach the provider returns null, so a new user injector is built and
            // stored. Later attaches reuse it. Locking on the class object stops two concurrent
            // attaches from building separate components.
            provider.get(componentClass)
                ?: application.userScopedInjector().also { provider.put(componentClass, it) }
        }
        (component as UserComponent).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed with the view lifecycle rather than the fragment's, so a
            // recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // These states stop collecting while the lifecycle is below the active state. Each
                // new value recomposes the screen.
                val appBarState = viewModel.appBarState.collectAsStateLifecycleAware()
                val openedChatsCount = viewModel.openThreadCount.collectAsStateLifecycleAware()
                val filters = viewModel.filters.collectAsStateLifecycleAware()

                // Pager index 0 shows open conversations, 1 closed ones
                val keyProvider = remember {
                    { pagerIndex: Int ->
                        when (pagerIndex) {
                            0 -> openConversationListViewModel.key
                            1 -> closedConversationListViewModel.key
                            else -> throwArgumentEx("Unknown pager index $pagerIndex")
                        }
                    }
                }
                // The remember calls keep one lambda instance per provider across recompositions.
                // Each provider maps pager index 0 to the opened list and 1 to the closed list.
                // Any other index, such as 2, throws through throwArgumentEx. The state and
                // callbacks providers return the same view model objects, which serve both roles.
                val stateProvider = remember {
                    { pagerIndex: Int ->
                        when (pagerIndex) {
                            0 -> openConversationListViewModel
                            1 -> closedConversationListViewModel
                            else -> throwArgumentEx("Unknown pager index $pagerIndex")
                        }
                    }
                }
                val callbacksProvider = remember {
                    { pagerIndex: Int ->
                        when (pagerIndex) {
                            0 -> openConversationListViewModel
                            1 -> closedConversationListViewModel
                            else -> throwArgumentEx("Unknown pager index $pagerIndex")
                        }
                    }
                }

                // Arguments are positional, so their order must match the parameter order of
                // LiveChatHostScreen. Each UI event is forwarded straight to the host view model.
                LiveChatHostScreen(
                    appBarState.value,
                    openedChatsCount.value,
                    filters.value,
                    keyProvider,
                    stateProvider,
                    callbacksProvider,
                    { viewModel.onToolbarNavigationClick() },
                    { viewModel.onSearchClick() },
                    { viewModel.onFilterClick(it) },
                    { viewModel.onMenuShareBotLinkClick() },
                    { viewModel.onMenuSettingsClick() },
                    { viewModel.onMenuDevSettingsClick() },
                    { viewModel.onCreate() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is available from this point. Collection is cancelled when the view
        // is destroyed and starts again with the next view.
        observeActions()
    }

    private fun observeActions() {
        // merge collects all three flows concurrently and handles their actions in arrival order.
        // Permission actions are matched here because they need the fragment and the delegate.
        merge(
            viewModel.actions,
            openConversationListViewModel.actions,
            closedConversationListViewModel.actions,
        ).onEach { action ->
            when (action) {
                ConversationsAction.CheckNotificationsPermission -> checkNotificationsPermission()
                ConversationsAction.RequestNotificationsPermission -> requestNotificationsPermission()
                else -> performAction(action)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun checkNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so only those versions go
        // through the permission delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            systemPermissionDelegate.checkPermission(
                permission = Manifest.permission.POST_NOTIFICATIONS,
                onGranted = viewModel::onNotificationsPermissionGranted,
                onDenied = viewModel::onNotificationsPermissionDenied,
                onDeniedPermanently = viewModel::onNotificationsPermissionPermanentlyDenied,
            )
        } else {
            // Before API 33 there is no runtime prompt, so the app-level notification setting
            // decides. A disabled setting is reported as permanently denied because no dialog can
            // turn it back on.
            val notificationsEnabled = NotificationManagerCompat.from(requireContext())
                .areNotificationsEnabled()

            if (notificationsEnabled) {
                viewModel.onNotificationsPermissionGranted()
            } else {
                viewModel.onNotificationsPermissionPermanentlyDenied()
            }
        }
    }

    private fun requestNotificationsPermission() {
        // Below API 33 a request does nothing and none of the view model callbacks run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            systemPermissionDelegate.requestPermission(
                Manifest.permission.POST_NOTIFICATIONS,
                viewModel::onNotificationsPermissionGranted,
                viewModel::onNotificationsPermissionDenied,
                viewModel::onNotificationsPermissionPermanentlyDenied,
            )
        }
    }

    companion object {
        @JvmStatic
        operator fun invoke(args: LiveChatHostFragmentArgs) = LiveChatHostFragment().apply {
            arguments = args.toBundle()
        }
    }
}
