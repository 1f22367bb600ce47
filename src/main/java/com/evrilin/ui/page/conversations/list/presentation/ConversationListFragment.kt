/*
 * Shows a paged list of conversations for the page and status given in the navigation arguments.
 * Its view-model factories come from a user-scoped Dagger component, which onAttach reuses or
 * creates. onViewCreated binds the views, adds load-state footer items to the adapter and starts
 * observers. Paging data goes to the adapter, view state toggles the loading, list and error views
 * through a progress latch, and one-shot actions trigger refresh, retry, permission checks or
 * generic actions. Rating prompts use a RateViewModel scoped to the host activity, dialogs on the
 * child fragment manager, and result listeners keyed by the same tags as those dialogs.
 */
package com.evrilin.ui.page.conversations.list.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.R
import com.evrilin.adapter.withLoadStateAdapter
import com.evrilin.android.ex.assistedViewModel
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.app
import com.evrilin.appComponent
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.navigation.navigate
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationObserverFragmentDelegate
import com.evrilin.common.presentation.delegate.permissionsdelegate.SystemPermissionsDelegate
import com.evrilin.common.presentation.delegate.result.ResultHandlerFragmentDelegate
import com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
import com.evrilin.common.presentation.emptyview.bindViewState
import com.evrilin.common.presentation.infobanner.InfoBannerCallbacks
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.di.DaggerComponentProvider
import com.evrilin.di.logged.UserComponent
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.action.performAction
import com.evrilin.ui.logout.presentation.LoggedUserScopedActivity
import com.evrilin.ui.page.conversations.list.presentation.vs.subscriber.SubscriberCallbacks
import com.evrilin.ui.page.rate.AskToRateDialogFragment
import com.evrilin.ui.page.rate.AskToRateResult
import com.evrilin.ui.page.rate.RateViewModel
import com.evrilin.ui.page.rate.RemindLaterResult
import com.evrilin.ui.page.rate.RemindRateDialogFragment
import com.evrilin.ui.util.ProgressTimeLatch
import com.evrilin.util.EventObserver
import com.evrilin.widget.EmptyView
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.JvmStatic

class ConversationListFragment : DelegatableFragment(R.layout.fragment_conversations) {

    companion object {
        @JvmStatic
        operator fun invoke(
            args: ConversationListFragmentArgs,
        ): ConversationListFragment {
            return ConversationListFragment().apply {
                arguments = args.toBundle()
            }
        }
    }

    /**
     * Used only to build rateViewModel; the list view model needs the assisted factory below
     * because it takes runtime arguments.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    internal lateinit var viewModelFactory: ConversationListViewModel.Factory

    private val args: ConversationListFragmentArgs by navArgs()
    /**
     * Created on first access with pageId and status from the arguments, so injection in onAttach
     * must already have run.
     */
    internal val viewModel: ConversationListViewModel by assistedViewModel {
        viewModelFactory.create(args.pageId, args.status)
    }

    /**
     * Activity scope gives every fragment in the same host activity one shared instance, so
     * closeAskToRate here is seen by all of them.
     */
    internal val rateViewModel by activityViewModels<RateViewModel> { factory }

    /**
     * These three views are assigned in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var loadingView: ProgressBar
    internal lateinit var emptyView: EmptyView

    private lateinit var progressTimeLatch: ProgressTimeLatch

    /**
     * The lazy lives with the fragment, not its view, so a recreated view gets the same adapter
     * and its loaded pages.
     */
    internal val itemsAdapter by fastLazy {
        val subscriberCallbacks = SubscriberCallbacks(
            onClick = viewModel::onSubscriberClick,
            onAvatarClick = viewModel::onSubscriberClick
        )
        val infoBannerCallbacks = InfoBannerCallbacks(
            onClick = {
                viewModel.onInfoBannerClick(it.payload)
            },
            onActionClick = {
                viewModel.onInfoBannerActionClick(it.payload)
            },
            onActionIconClick = {
                if (it.payload == "ask_to_rate") {
                    rateViewModel.closeAskToRate()
                }
                viewModel.onInfoBannerCloseClick(it.payload)
            }
        )
        // The trailing lambda handles the action button on paging items.
        ConversationListAdapter(infoBannerCallbacks, subscriberCallbacks) {
            viewModel.onPagingActionClick()
        }
    }

    internal val emptyViewCallbacks by fastLazy {
        EmptyViewCallbacks(
            onButtonClick = viewModel::onEmptyViewButtonClick,
            onSmallButtonClick = viewModel::onEmptyViewSmallButtonClick
        )
    }

    private val systemPermissionDelegate = SystemPermissionsDelegate(fragment = this)

    /**
     * Each lambda defers reading viewModel and viewLifecycleOwner until the delegate needs them;
     * reading viewLifecycleOwner during field initialization would throw, because no view exists
     * yet.
     */
    override val lifecycleDelegates = listOf<LifecycleFragmentDelegate>(
        ResultHandlerFragmentDelegate(this, "GLOBAL_EXCEPTION_DIALOG_KEY") { bundle ->
            bundle.getParcelable<GlobalAction?>("GLOBAL_EXCEPTION_DIALOG_KEY")
                ?.let { action ->
                    viewModel.onGlobalActionPerform(action)
                }
        },
        NavigationObserverFragmentDelegate(
            navigationSourceDelegate = { viewModel },
            lifecycleOwner = { viewLifecycleOwner },
            observer = ::observeNavigation
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a LoggedUserScopedActivity.
        val application = (requireActivity() as LoggedUserScopedActivity).app()
        val provider: DaggerComponentProvider = application
        val componentClass = UserComponent::class.java
        // Reuse the cached user-scoped component, creating and caching it on first access
        val component = synchronized(componentClass) {
            provider.get(componentClass) as UserComponent?
                ?: application.appComponent.userComponent().create().also { provider.put(componentClass, it) }
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.content_conversations)
        loadingView = view.findViewById(R.id.content_loading)
        emptyView = view.findViewById(R.id.content_error)
        // The latch runs in the fragment's lifecycle scope, not the view's.
        progressTimeLatch = ProgressTimeLatch(scope = lifecycleScope)
        // The list's size does not depend on its contents, so RecyclerView can skip a full layout
        // pass when items change.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = itemsAdapter.withLoadStateAdapter(
            LOADER_ITEM,
            ERROR_ITEM,
        )
        // Turning off item animations makes paging updates redraw items without animating them.
        recyclerView.itemAnimator = null
        // Observers are bound to viewLifecycleOwner, so they must start here, once a view exists.
        observeResults()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenPaused()
    }

    private fun observeResults() {
        observeContent()
        observeActions()
        observeAskToRate()
        observeAskToRateResult()
        observeRemindAskToRateResult()
        // The item count goes with each load state, so the view model can tell, for example, a
        // finished load with zero items from one with content.
        itemsAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { viewModel.onPagingLoadStateChanged(it, itemsAdapter.itemCount) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeContent() {
        // flowWithLifecycle collects only while the view is at least STARTED and collects again on
        // each restart.
        viewModel.conversationPagingSource
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderPagedList)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.state.observe(viewLifecycleOwner) { vs ->
            when {
                // A null state leaves the views unchanged.
                vs == null -> Unit
                vs is ContentVs.Error -> {
                    // Error and Data run their view changes through the latch's stop and Loading
                    // through start, so every switch among the three views goes through the same
                    // latch.
                    progressTimeLatch.stop {
                        loadingView.gone()
                        recyclerView.gone()
                        emptyView.visible()
                        emptyView.bindViewState(vs.data, emptyViewCallbacks)
                    }
                }
                vs is ContentVs.Loading -> {
                    progressTimeLatch.start {
                        loadingView.visible()
                        recyclerView.gone()
                        emptyView.gone()
                    }
                }
                vs is ContentVs.Data -> {
                    progressTimeLatch.stop {
                        loadingView.gone()
                        recyclerView.visible()
                        emptyView.gone()
                    }
                }
            }
        }
    }

    fun observeActions() {
        viewModel.actions.observe(viewLifecycleOwner, EventObserver { action ->
            when (action) {
                // Paging refresh reloads from the first page, while retry repeats only the failed
                // loads.
                ConversationsAction.Refresh -> itemsAdapter.refresh()
                ConversationsAction.Retry -> itemsAdapter.retry()
                ConversationsAction.CheckNotificationsPermission -> {
                    checkNotificationsPermission()
                }
                ConversationsAction.RequestNotificationsPermission -> {
                    requestNotificationsPermission()
                }
                else -> performAction(action)
            }
        })
    }

    private fun observeAskToRate() {
        rateViewModel.state.observe(viewLifecycleOwner) { uiState ->
            uiState?.let { state ->
                viewModel.onAskToRateChanged(state)
            }
        }
    }

    private fun observeAskToRateResult() {
        // The key matches the dialog tag used in observeNavigation. Registering again with the
        // same key replaces the earlier listener, so a recreated view adds no duplicates.
        childFragmentManager.setFragmentResultListener("ask_to_rate", this) { _, bundle ->
            bundle.getParcelable<AskToRateResult>("ask_to_rate")
                ?.let { result ->
                    rateViewModel.closeAskToRate()
                    viewModel.onAskToRateResult(result)
                }
        }
    }

    private fun observeRemindAskToRateResult() {
        childFragmentManager.setFragmentResultListener("remind_to_rate", this) { _, bundle ->
            bundle.getParcelable<RemindLaterResult>("remind_to_rate")
                ?.let { result ->
                    viewModel.onRemindLaterResult(result)
                }
        }
    }

    internal fun renderPagedList(pagedData: PagingData<ItemVs>) {
        // Each call hands the new PagingData to the adapter inside the view's lifecycle, which
        // replaces any earlier submission.
        itemsAdapter.submitData(viewLifecycleOwner.lifecycle, pagedData)
    }

    @SuppressLint("InlinedApi")
    private fun checkNotificationsPermission() {
        // Android 13 and later have a runtime POST_NOTIFICATIONS permission, so the delegate
        // checks it and reports granted, denied or permanently denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            systemPermissionDelegate.checkPermission(
                Manifest.permission.POST_NOTIFICATIONS,
                viewModel::onNotificationsPermissionGranted,
                viewModel::onNotificationsPermissionDenied,
                onDeniedPermanently = viewModel::onNotificationsPermissionPermanentlyDenied,
            )
        } else {
            // Older versions have no runtime permission and only read whether notifications are
            // enabled. Disabled is reported as permanently denied because the app has no prompt to
            // show, so only system settings can change it.
            val isNotificationsAllowed = NotificationManagerCompat
                .from(requireContext())
                .areNotificationsEnabled()
            if (isNotificationsAllowed) {
                viewModel.onNotificationsPermissionGranted()
            } else {
                viewModel.onNotificationsPermissionPermanentlyDenied()
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestNotificationsPermission() {
        // Below Android 13 the request does nothing and none of the callbacks fire.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            systemPermissionDelegate.requestPermission(
                Manifest.permission.POST_NOTIFICATIONS,
                viewModel::onNotificationsPermissionGranted,
                viewModel::onNotificationsPermissionDenied,
                viewModel::onNotificationsPermissionPermanentlyDenied,
            )
        }
    }

    internal fun observeNavigation(action: NavigationAction) {
        // The rating dialogs are shown on the child fragment manager so their results reach the
        // listeners registered there; every other action goes to the generic navigate.
        when (action) {
            is ConversationListNavigationAction.AskToRate ->
                AskToRateDialogFragment().show(childFragmentManager, "ask_to_rate")
            is ConversationListNavigationAction.RemindToRate ->
                RemindRateDialogFragment().show(childFragmentManager, "remind_to_rate")
            else -> navigate(action)
        }
    }
}
