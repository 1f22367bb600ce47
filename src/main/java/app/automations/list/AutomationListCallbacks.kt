/*
 * Routes several unrelated UI callbacks for the automation list screen through one function
 * object, where caseIndex picks the behaviour and the single argument is cast to the type that
 * branch expects. One branch applies a new item list to the adapter with a DiffUtil diff, then
 * restores the scroll position saved for the folder at the end of the view model's
 * recentAutomations history. Two branches finish the RecyclerView and SwipeRefreshLayout that
 * AutomationListViewFactory builds. Two more turn taps on list items and their right icons into
 * analytics events and navigation.
 */
package app.automations.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.CapturedCallbacks
import decor.card.CardGroupDecoration
import collect.CollectionUtils
import com.evrilin.R
import com.evrilin.analytics.AnalyticsParamMappers
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.data.api.dto.starters.LanviNiaDto
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.list.base.presentation.AutomationListAction
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import com.evrilin.ui.automations.list.base.presentation.AutomationListItemType
import com.evrilin.ui.automations.list.base.presentation.vs.ScrollVs
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.menu.CustomMenuArgs
import com.mobile.analytics.generated.AutomationsList
import com.mobile.analytics.generated.TypeParam
import commands.OpenScreenCommand
import deque.DequeUtils
import app.automation.state2.ChannelNotConnected
import app.automation.state2.TriggerableFlowData
import destinations.Destinations
import diff.ItemsDiffCallback
import app.messaging.AutomationFolder
import domain.DefaultFilter
import folders.FolderRequest
import app.design.icon.IconVs
import app.list.item.ListItemVs
import lists.ListUtils
import logging.Logger
import navigation.NavigationCommands
import promo.PromoAnalytics
import app.decor.SpaceOffsetDecoration
import app.ui.util2.UiUtils
import uicommands.OpenLanviNiaCommand
import uicommands.ShowMenuCommand

/**
 * caseIndex is fixed at construction and must agree with the argument passed to invoke, because
 * each branch casts p1 without checking; a mismatched argument fails with ClassCastException.
 */
class AutomationListCallbacks(
    val fragment: AutomationListFragment,
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Only branch 0 returns a real value (a Boolean) and branch 1 returns the layout; every other
     * branch returns Unit. Any index outside 0..5 falls to the SwipeRefreshLayout setup, which is
     * how the factory's index 6 reaches it.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Acts as a predicate: true only when the given Page has the same id as the fragment's
            // pageId argument.
            0 -> return (p1 as Page).id == fragment.args.pageId
            1 -> return fragment.swipeRefreshLayout.value
            2 -> {
                val list = p1 as List<*>
                val adapter = fragment.adapter.value
                val items = adapter.items
                // The diff has to be computed while items still holds the old rows. Computing it
                // after the copy would compare the new list with itself and dispatch no changes.
                val diff = DiffUtil.calculateDiff(ItemsDiffCallback(items, list))
                // The adapter's own list is cleared and refilled in place rather than replaced, so
                // the adapter keeps the same backing list object.
                items.clear()
                CollectionUtils.copyInto(list, items)
                // Dispatching after the copy means the adapter rebinds against the new contents
                // when the notify calls arrive.
                diff.dispatchUpdatesTo(adapter)
                val viewModel = fragment.viewModel
                // updateTitle appends the state of the folder being opened with addLast, so the
                // last entry belongs to the folder now on screen. An empty history yields null
                // here, and the default ScrollVs() is used.
                val state = DequeUtils.peekLastOrNull(viewModel.recentAutomations)
                // Восстанавливаем сохранённую позицию прокрутки для текущей папки
                val scroll = state?.let { viewModel.scrollStates[it.folder?.id] } ?: ScrollVs()
                // This runs after the update is dispatched, so the saved position refers to rows
                // already in the adapter. A root list with no folder looks up the null key in
                // scrollStates.
                fragment.layoutManager.value.scrollToPositionWithOffset(scroll.position, scroll.offset)
                return Unit
            }
            3 -> {
                // Runs once, from AutomationListViewFactory, on the RecyclerView it has just
                // created and given a layout manager and adapter.
                val view = p1 as RecyclerView
                val adapter = fragment.adapter.value
                val manager = fragment.layoutManager.value
                val scrollCallback = fragment.scrollCallback.value
                val onScroll = AutomationListBiCallbacks(fragment, 9)
                // Sets 8dp of top padding and 80dp of bottom padding. With clipToPadding off, rows
                // still draw inside the padding while scrolling, and the last row can be scrolled
                // clear of the bottom 80dp.
                view.setPadding(0, UiUtils.dpToPx(view, 8), 0, UiUtils.dpToPx(view, 80))
                view.clipToPadding = false
                val groupCallback = CapturedCallbacks(adapter, 11)
                view.addItemDecoration(SpaceOffsetDecoration())
                view.addItemDecoration(CardGroupDecoration(view.context, groupCallback))
                view.addOnScrollListener(androidx.recyclerview.widget.c0_2(scrollCallback))
                // On every scroll this listener passes the first visible position and its offset
                // below the top padding to onScroll.
                view.addOnScrollListener(AutomationListScrollListener(manager, onScroll, 0))
                return Unit
            }
            4 -> {
                // A tap on an item without a payload does nothing. Each known payload type leads
                // to its own screen, and an unknown type is only reported to Logger.
                val item = p1 as ListItemVs
                val viewModel = fragment.viewModel
                val navigator = viewModel.navigator
                val analytics = viewModel.analytics
                val pageId = viewModel.pageId
                val payload = item.payload
                if (payload != null) {
                    when (payload) {
                        is DefaultReplyItemPayload -> {
                            val channelId = payload.channelId
                            val replyState = payload.state
                            // A TriggerableFlowData state opens the results screen for the reply's
                            // flow. Any other state, ChannelNotConnected included, opens the promo
                            // screen instead.
                            if (replyState is TriggerableFlowData) {
                                analytics.track(
                                    AutomationsList.DefaultReply.ClickedEvent(AnalyticsParamMappers.toAccountIdParam(pageId))
                                )
                                val flow: FlowEntity? = replyState.reply.flow
                                // When the reply has no flow, the click is still tracked, but no
                                // screen opens.
                                if (flow != null) {
                                    val namespace = flow.namespace
                                    val name = flow.name
                                    val params = AutomationResultsParams(
                                        "edit_flow", name, viewModel.pageId, namespace, BuilderType.BasicBuilder
                                    )
                                    navigator.navigate(OpenScreenCommand(Destinations.AUTOMATION_RESULTS, params, 4))
                                }
                            } else {
                                val screen = ScreenName.AutomationList
                                PromoAnalytics.trackDefaultReplyPromo(analytics, pageId, screen)
                                // isChannelConnected is false only when the state is exactly
                                // ChannelNotConnected, so any other state that is not triggerable
                                // counts as connected.
                                val trigger = AutomationPromoParams.Trigger(
                                    viewModel.pageId, screen, "automation_changed",
                                    channelId = channelId,
                                    triggerType = TriggerType.DefaultReply,
                                    isChannelConnected = replyState != ChannelNotConnected,
                                )
                                navigator.navigate(OpenScreenCommand(Destinations.AUTOMATION_PROMO, trigger, 4))
                            }
                        }
                        is LanviNiaDto -> {
                            // With starters, the LanviNia screen opens through the view model's
                            // command channel rather than through navigator. Without starters, the
                            // promo screen is shown.
                            if (payload.hasStarters) {
                                analytics.track(
                                    AutomationsList.LanviNia.ClickedEvent(AnalyticsParamMappers.toAccountIdParam(pageId))
                                )
                                val params = LanviNiaParams(viewModel.pageId, payload.isEnabled)
                                NavigationCommands.send(viewModel, OpenLanviNiaCommand(params))
                            } else {
                                val screen = ScreenName.AutomationList
                                PromoAnalytics.trackLanviNiaPromo(analytics, pageId, screen)
                                // hasStarters is always false on this branch, so the trigger type
                                // always carries false.
                                val triggerType = TriggerType.LanviNia(payload.hasStarters)
                                // The promo is tied to Instagram, and its connection flag comes
                                // from viewModel.connectedChannels. The default reply case instead
                                // derives the flag from the payload state.
                                val channel = ChannelId.Instagram
                                val trigger = AutomationPromoParams.Trigger(
                                    viewModel.pageId, screen, "automation_changed",
                                    channelId = channel,
                                    triggerType = triggerType,
                                    isChannelConnected = viewModel.connectedChannels.contains(channel),
                                )
                                navigator.navigate(OpenScreenCommand(Destinations.AUTOMATION_PROMO, trigger, 4))
                            }
                        }
                        is AutomationFolder -> {
                            analytics.track(
                                AutomationsList.Folder.ClickedEvent(AnalyticsParamMappers.toAccountIdParam(pageId))
                            )
                            // The folder itself travels as the pair's second element, next to a
                            // request for its contents that uses DefaultFilter.
                            viewModel.folderOpenedEvents.send(
                                Pair(FolderRequest(pageId, payload.id, DefaultFilter), payload)
                            )
                        }
                        else -> Logger.report(
                            "Unsupported payload on Automation List: " + payload.javaClass.simpleName
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val icon = p1 as IconVs
                val viewModel = fragment.viewModel
                // An icon whose payload is not an AutomationListItemType is ignored, and no event
                // is tracked for it.
                val type = icon.payload as? AutomationListItemType
                if (type != null) {
                    val analytics = viewModel.analytics
                    val pageId = viewModel.pageId
                    // This when has no else branch, so it has to cover every
                    // AutomationListItemType. Each type maps to its analytics name; for example, a
                    // Folder icon is tracked as "folder".
                    val typeName = when (type) {
                        is AutomationListItemType.Flow -> "flow"
                        is AutomationListItemType.DefaultReply -> "default_reply"
                        AutomationListItemType.ConversationStarter -> "conversation_starters"
                        AutomationListItemType.Folder -> "folder"
                    }
                    analytics.track(
                        AutomationsList.Item.RightIcon.ClickedEvent(
                            AnalyticsParamMappers.toAccountIdParam(pageId), TypeParam(typeName)
                        )
                    )
                    // Only DefaultReply leads anywhere after tracking. It shows a one-entry menu
                    // that offers to open the reply's namespace in the flow builder. The other
                    // types stop at the analytics event.
                    return when (type) {
                        is AutomationListItemType.Flow -> Unit
                        is AutomationListItemType.DefaultReply -> {
                            val title = TextViewBinder.formatResource(R.string.title_open_in_flow_builder)
                            val action = AutomationListAction.OpenInFlowBuilder(type.namespace)
                            val flowIcon = ImageValues.resource(R.drawable.ic_flow)
                            val items = ListUtils.of(TextWithIconItemVs(action = action, text = title, icon = flowIcon))
                            val args = CustomMenuArgs("automation_list_menu", items = items)
                            NavigationCommands.send(viewModel, ShowMenuCommand(args))
                            Unit
                        }
                        AutomationListItemType.ConversationStarter, AutomationListItemType.Folder -> Unit
                    }
                }
                return Unit
            }
            else -> {
                // Makes the refresh layout fill its parent, sets the colour of its spinner, and
                // adds the fragment's RecyclerView as its full-size child.
                val layout = p1 as SwipeRefreshLayout
                layout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                layout.setColorSchemeColors(UiUtils.getColor(layout, R.color.neutral_300))
                layout.addView(
                    fragment.recyclerView.value,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                return Unit
            }
        }
    }
}
