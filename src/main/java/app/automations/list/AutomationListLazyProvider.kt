/*
 * Acts as a lazy factory for the automation list fragment: one class, chosen by index, returns
 * what each slot needs each time it is invoked. Index 0 builds the list view model, 2 and the
 * fallback branch build adapter delegates and the compose adapter, and some delegates get further
 * instances of this class (indices 5 and 6). Indices 3, 5 and 8 read the recentAutomations state
 * stack of the fragment's view model. Results are typed Any?, so each caller must cast to what its
 * index yields.
 */
package app.automations.list

import app.adapter.AdapterItem
import app.analytics2.ProviderThunk
import app.automation.buttons.ResourceHolder
import app.automation.state.LoadState
import app.automation.views.ItemTypeDelegate
import app.automations.Params
import app.belleren.BrazeSwitchThunk
import app.callbacks.FlowCallbacks
import app.compose2.ComposeViewHolderFactory
import app.delegates.ListAdapterDelegates
import app.flow.ops.TagParams
import ix.ComposeItemsAdapter
import ix.ViewTypeDelegate
import app.lambdas.SharedLambdas
import app.list.item.ItemViewDelegate
import app.main.navigation.MainViewModel
import app.menustate.ToolbarState
import app.messaging.NoLimit
import app.pagination.CallbackFactory
import app.saveable.PagingItemHandler
import app.search.SwitchLambda
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import com.evrilin.ui.automations.list.base.presentation.AutomationListMapper
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel

/**
 * Holds only the fragment and the index, so each call reruns its branch and builds new objects
 * where a branch constructs them (0, 2 and the fallback).
 */
class AutomationListLazyProvider(
    private val fragment: AutomationListFragment,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val factory = fragment.automationListViewModelFactory
                val pageId = fragment.args.pageId
                // The cast throws ClassCastException for any other factory type; every dependency
                // is fetched with get() here, except provider, which is passed as is.
                val dependencies = (factory as AutomationListViewModelFactoryImpl).dependencies
                AutomationsListViewModel(
                    pageId = pageId,
                    pageCollector = dependencies.pageCollector.get(),
                    flowRouter = dependencies.configModel.get(),
                    draftRequests = dependencies.flowStateHolder.get(),
                    draftEvents = dependencies.secondaryFlowStateHolder.get(),
                    webSocketClient = dependencies.webSocketClient.get(),
                    websocketIdlingResource = dependencies.provider,
                    apiEndpointProvider = dependencies.apiEndpointProvider.get(),
                    analyticsTracker = dependencies.analyticsTracker.get(),
                    analyticsEvents = dependencies.marketingAnalytics.get(),
                )
            }

            // Returns the factory itself, not a view model built from it.
            1 -> fragment.mainViewModelFactory

            // Gives the delegates providers for indices 5 and 6 of this same class, so those
            // branches run when the delegates call them, not here.
            2 -> ListAdapterDelegates(
                BrazeSwitchThunk(18),
                AutomationListLazyProvider(fragment, 5),
                ProviderThunk(7),
                AutomationListLazyProvider(fragment, 6),
            )

            // Returns true when there is no previous state left to go back to
            3 -> fragment.viewModel.run {
                val removed = d2.c_2.y(recentAutomations)
                // Only a non-null result has its folder id removed from selectedAutomations; a
                // result with no folder passes a null id.
                if (removed != null) {
                    selectedAutomations.remove(removed.folder?.id)
                }
                val current = recentAutomations.u()
                if (current != null) {
                    // When current equals recentAutomations.s(), the toolbar gets the avatar and a
                    // search action from searchQuery; otherwise both icons are close icons.
                    val isHome = current == recentAutomations.s()
                    mutableToast.k(true)
                    mutableCommand.k(AutomationListMapper.buildItems(current))
                    mutableDialog.k(
                        ToolbarState(
                            navigationIcon = when (isHome) {
                                true -> ToolbarIconType.AVATAR
                                else -> ToolbarIconType.NAV_CLOSE
                            },
                            title = current.folder?.title?.let { value -> TextValue.Chars(value, null) }
                                ?: TextViewBinder.formatResource(R.string.automations_list_toolbar_title),
                            actionIcon = when (isHome) {
                                true -> ImageValue.Url(searchQuery)
                                else -> ImageValues.resource(R.drawable.ic_close)
                            },
                        )
                    )
                    // False tells the caller a state was still there and has been redrawn.
                    false
                } else {
                    true
                }
            }

            4 -> fragment.viewModel

            5 -> {
                val current = d2.c_2.x(fragment.viewModel.recentAutomations)
                // True only for a non-NoLimit limiter and Idle status; with no current state the
                // limiter check gives true but the status check gives false, so the result is
                // false.
                current?.flowChunk?.limiter != NoLimit && current?.status == LoadState.Idle
            }

            6 -> fragment.viewModel.openEditForLastAutomation()

            // Throws ClassCastException if dataViewModel holds any other type.
            7 -> (fragment.dataViewModel.value as MainViewModel).trackAvatarClick()

            8 -> {
                val viewModel = fragment.viewModel
                val pageId = viewModel.pageId
                val current = d2.c_2.x(viewModel.recentAutomations)
                val folder = current?.folder
                // With no current state or no folder, navigation goes to the Instagram channel;
                // otherwise to that folder with NoLimit tag params.
                if (folder == null) {
                    viewModel.channelNavigation.l(Params(pageId, ChannelId.Instagram))
                } else {
                    viewModel.folderNavigation.l(Pair(TagParams(pageId, folder.id, NoLimit), folder))
                }
                // Gives this branch a Unit result whichever navigation call ran.
                Unit
            }

            else -> {
                // Any unmatched index, negatives included, lands here and builds a new
                // ComposeItemsAdapter on each call.
                val itemClickHandler = PagingItemHandler(AutomationListCallbacks(fragment, 4))
                val secondaryCallbacks = AutomationListCallbacks(fragment, 5)
                val itemFilter = SharedLambdas(25)
                val onPagingActionClicked = fragment.viewModel::onPagingActionClicked
                val flowCallbacks = FlowCallbacks(
                    23,
                    fragment.viewModel::onFlowClicked,
                    fragment.viewModel::onFlowOptionsClicked,
                )
                val onFinishSyvoTroClicked = fragment.viewModel::onFinishSyvoTroClicked
                val itemTypes = setOf(ItemTypeDelegate(itemFilter, SwitchLambda(8), 1))
                val extraItemTypes = setOf(ResourceHolder(), ItemTypeDelegate(secondaryCallbacks, SwitchLambda(9), 1))
                ComposeItemsAdapter(
                    arrayOf<AdapterItem>(
                        ItemViewDelegate(itemClickHandler, itemTypes, extraItemTypes),
                        ViewTypeDelegate(0),
                        ComposeViewHolderFactory(1),
                        CallbackFactory(onPagingActionClicked, 0),
                        ComposeViewHolderFactory(11),
                        CallbackFactory(flowCallbacks, 2),
                        CallbackFactory(onFinishSyvoTroClicked, 3),
                    )
                )
            }
        }
    }
}
