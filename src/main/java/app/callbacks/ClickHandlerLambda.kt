/*
 * Packs many small click and event handlers into one zero-argument function. The constructor
 * stores a kind number and two untyped values, and invoke picks a branch by kind, casts both
 * values to the types that branch expects and runs it. Most branches call one method on a view
 * model, fragment, callback or action object and return Unit. Others return whatever a helper or
 * builder produces. Each kind must be paired with values of the matching types, since a mismatch
 * fails at the cast when invoke runs, not at construction.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Channel
import com.braze.models.IPropertiesObject
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.common.presentation.menu.PopupMenuItemView
import com.evrilin.data.api.adapter.ChannelProfileJsonReader
import com.evrilin.ui.automations.list2.base.presentation.AutomationListParams
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment
import com.mobile.analytics.generated.AutomationsList
import com.squareup.moshi.JsonReader
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import java.io.IOException
import fensalia.accounts.AccountItem
import app.automations.userinput.AutomationListCallbacks
import app.automations.userinput.AutomationListViewModel
import app.automation.folder.AutomationFolderVs
import app.chat.ui.OutCardMessage
import app.collections.CacheWriter
import ui.color.ColorState
import app.livechat.conversation.ConversationActions
import app.conversations.ConversationListActions
import app.channels.systemfield.DeeplinkStrings
import app.edit.InboxActions
import app.emptystate.EmptyViewStates
import app.send.ErrorState
import app.flows.FlowFragmentAction
import app.ui.lambdas.FocusState
import app.groups.GroupMessageMenuVs
import app.header.HeaderState
import home.items.HomeActions
import app.chat.compose.ConversationListViewModel
import trigger.InboxItem
import app.loading.LoadingHeaderVs
import app.menu.MenuItemClickListener
import message.item.OutTextItem
import app.channels.events.DeeplinkAction
import app.navstate.ChatEvent
import app.navstate.NavState
import app.popup.ListPopup
import chat.messages.InTextItem
import app.retry.TryAgainDelegate
import app.compose2.TryAgainItem
import app.compose.content.DradeLixVs2
import compose.lazy.Analytics
import app.task.AppUtils
import app.views.AutomationStatusLabel

class ClickHandlerLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * The flag argument is not stored; only the state and the event reach invoke, under kind 10.
     */
    constructor(first: NavState, second: ChatEvent, flag: Boolean) : this(10, first, second)

    override fun invoke(): Any? {
        // Kinds 0 to 28 each have a branch; any other number, negative ones included, reaches the
        // final branch and is handled as an inbox edit.
        return when (kind) {
            0 -> {
                // visit every occupied slot of the set's metadata groups
                val set = first as CacheWriter
                val chat = second as SelectionState
                val elements = set.elements
                val metadata = set.metadata
                // Each metadata Long covers eight element slots, one byte per slot, and the final
                // Long is never read as a group; with fewer than two Longs nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skips a group when every one of its eight bytes has the high bit set and
                        // the lowest bit clear, which the mask test checks byte by byte; no byte
                        // in such a group passes the occupied check below.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives eight for every group before lastIndex and seven for the last
                            // one. With lastIndex 2, i of 0 or 1 makes the difference negative, so
                            // its complement is non-negative and the shift yields 0. With i of 2,
                            // the complement is -1 and the shift yields 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks an occupied slot; shifting the Long
                                // right by eight after each slot brings the next byte down.
                                if ((slot and 0xffL) < 128L) {
                                    // Group i, slot j maps to element i * 8 + j, so group 2, slot
                                    // 3 is element 19.
                                    val element = elements[(i shl 3) + j]
                                    (chat as SelectionStateImpl).consume(element)
                                }
                                slot = slot shr 8
                            }
                            // A short count happens only on the last group, so the scan ends
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
            1 -> {
                (first as ConversationActions).onMessageClick((second as OutCardMessage).cardId)
                Unit
            }
            2 -> UriAction.g(first as Uri, second as Bundle)
            3 -> {
                val v = first as Context
                val item = second as PopupMenuItemView
                // The branch returns the configured popup itself, since apply yields its receiver;
                // it is built here but not shown.
                ListPopup(v, null, R.attr.actionOverflowMenuStyle, 0).apply {
                    setAdapter(item.adapter)
                    itemClickListener = MenuItemClickListener(item, this)
                    modal = true
                    popup.isFocusable = true
                    anchorView = item
                    setContentWidth(measureContentWidth() + 2)
                    popup.inputMethodMode = 2
                }
            }
            4 -> {
                val callbacks = first as AutomationListCallbacks
                val path = (second as AutomationFolderVs).path
                val viewModel = callbacks as AutomationListViewModel
                viewModel.analytics.track(AutomationsList.Folder.ClickedEvent(viewModel.params.pageId.toAccountIdParam()))
                // Tracks the folder click first, then posts a deeplink to the automations screen
                // for the same page id, narrowed to the clicked folder's path.
                viewModel.navigationEvents.post(DeeplinkAction(DeeplinkStrings.automations, AutomationListParams(viewModel.params.pageId, path), 4))
                Unit
            }
            5 -> {
                val fragment = first as SelectFlowFragment
                val e = second as Throwable
                fragment.recyclerView.let { AutomationStatusLabel.applyVisibility(it, 8, false) }
                fragment.loadingView.let { AutomationStatusLabel.applyVisibility(it, 8, false) }
                // Network failures get the no-internet state and any other throwable gets the
                // generic one, each with a FlowFragmentAction carrying its own code, 2 or 3.
                if (e is IOException) {
                    EmptyViewStates.showNoInternet(fragment.emptyView, FlowFragmentAction(fragment, 2))
                } else {
                    EmptyViewStates.showOops(fragment.emptyView, FlowFragmentAction(fragment, 3))
                }
                Unit
            }
            6 -> {
                val homeActions = second as HomeActions
                // Only these two header types act; any other HeaderState does nothing and the
                // branch still returns Unit.
                when (first as HeaderState) {
                    is GroupMessageMenuVs -> homeActions.openGroupMenu()
                    is LoadingHeaderVs -> homeActions.showProgress()
                }
                Unit
            }
            7 -> {
                val loadListener = first as FocusState
                val onScrolledToEnd = second as Function0<*>
                // The callback runs only while the focus state reports focus; otherwise the call
                // does nothing.
                if (loadListener.hasFocus()) {
                    onScrolledToEnd.invoke()
                }
                Unit
            }
            8 -> {
                (first as ConversationActions).onTextSubmitted((second as InTextItem).reply.value)
                Unit
            }
            9 -> {
                val conversationActions = first as FocusState
                val listActions = second as ConversationListActions
                if (conversationActions.hasFocus()) {
                    val viewModel = listActions as ConversationListViewModel
                    viewModel.filterState.update(null)
                    viewModel.inboxLazy.value.reset()
                }
                Unit
            }
            10 -> {
                // keep only the entries before the given one
                val finalList = first as NavState
                val lastItem = second as ChatEvent
                // The entries are read and replaced under the state's lock, so the trim cannot
                // interleave with other updates that take the same lock.
                synchronized(finalList.lock) {
                    val items = finalList.entries
                    // takeWhile stops at the first entry equal to the event and drops it and
                    // everything after it. For example, [a, b, c] with b leaves [a], and an event
                    // that is not in the list keeps every entry.
                    items.updateState(null, items.value.takeWhile { it != lastItem })
                }
                Unit
            }
            11 -> {
                (first as Function1<Any?, Any?>).invoke((second as AccountItem).igBusinessId)
                Unit
            }
            12 -> BrazeActionParser.j(first as Channel, second as Uri)
            13 -> {
                (first as Function1<Any?, Any?>).invoke((second as DradeLixVs2).payload)
                Unit
            }
            14 -> AppUtils.filterMappedItems(first as Analytics, second as Map<*, *>)
            15 -> {
                (first as ConversationActions).onMessageClick((second as OutTextItem).id)
                Unit
            }
            16 -> {
                val fragment = first as ConnectedChannelsFragment
                val error = second as ErrorState
                // Shows the error state, hides loading and list, then empties the adapter and
                // notifies it so old channel rows are not drawn again.
                EmptyViewStates.showState(fragment.emptyView, error.data, fragment.lazyHolder.value)
                fragment.loadingView.let { AutomationStatusLabel.applyVisibility(it, 8, false) }
                fragment.recyclerView.let { AutomationStatusLabel.applyVisibility(it, 8, false) }
                val adapter = fragment.channelsAdapter
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                Unit
            }
            17 -> com.braze.events.b_2.a(first as Class<*>, second as Set<*>)
            18 -> (first as Regex).a(second as CharSequence, 0)
            19 -> {
                (first as TryAgainDelegate).onTryAgain.invoke((second as TryAgainItem).value)
                Unit
            }
            20 -> Braze.X(first as Braze, second as Context)
            21 -> BrazeUser.B(first as String, second as JSONArray)
            22 -> IPropertiesObject.b(first as String, second as IPropertiesObject)
            23 -> com.braze.models.h_2.a(first, second as JSONArray)
            24 -> BrazePushReceiver.y(first as String, second as Intent)
            25 -> StepData.e(first as IntRange, second as StepData)
            26 -> BackgroundInAppMessagePreparer.a(first as IInAppMessageZippedAssetHtml, second as String)
            27 -> ChannelProfileJsonReader.readGuestCreatedAt(first as Ref.LongRef, second as JsonReader)
            28 -> {
                val onSessionExpired = first as ColorState
                val f = second as Function0<*>
                // Runs the callback for every state except Loading.
                if (onSessionExpired != ColorState.Loading) {
                    f.invoke()
                }
                Unit
            }
            else -> {
                (first as InboxActions).onEditItem(second as InboxItem)
                Unit
            }
        }
    }
}
