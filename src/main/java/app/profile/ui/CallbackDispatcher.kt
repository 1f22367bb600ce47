/*
 * Runs one of many small callbacks, chosen by kind and fixed when the instance is built. Each
 * branch casts receiver and argument to the types it expects, so a mismatched pair throws
 * ClassCastException. Most branches pass an item's payload or action to a handler and return Unit.
 * Others rebuild the user profile screen after a load succeeds or fails, build a Delegate, remove
 * shared network or tracker listeners, search composition slots, or test list visibility. Kinds 1,
 * 2, 4, 15, 17–19, 23 and 27 return the value they compute.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState
import app.callbacks.n2_2
import android.net.ConnectivityManager
import androidx.lifecycle.x0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import audio.AudioPlaybackItem
import buildertype.BuilderTypeHandler
import buildertype.BuilderTypeItem
import callbacks.CallbackGroup
import carditems.CardItem
import clickactions.ClickHandler
import com.google.android.material.tabs.TabLayout
import com.evrilin.R
import com.evrilin.common.presentation.preview.ContextMenuPreviewMenuItem
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragment
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.profile.base.presentation.UserProfileFragment
import app.livechat.conversation.ConversationActions
import app.livechat.conversation.LastMessageState
import app.livechat.conversation.QuickActionsMenuState
import app.livechat.conversation.Visibility
import conversationbanners.BannerItem
import conversationnotices.NoticeItem
import conversationprompts.PromptItem
import datetime.DateTime
import delegates.Delegate
import delegates.DelegateFactory
import delegates.DelegateViewModel
import dispatchers.DispatcherProvider
import app.emptystate.EmptyViewStates
import errors.BadRequestException
import fragmentutils.FragmentResources
import compose.lazy.r_2
import compose.lazy.z_2
import listitems.ListItem
import logging.AppLog
import menuitems.ActionMenuItem
import paging.DirectionChanged
import profileinfo.ProfileInfo
import repository.Repository
import resources.ResourceProvider
import rowitems.RowItem
import selection.SelectionHandler
import userinput.UserInputCallbacks
import userinput.UserInputItem
import app.profile2.FieldsTab
import userprofile.InfoTab
import userprofile.ProfileExtraTab
import app.profile2.SequencesTab
import userprofile.TabAction
import app.profile2.TabSelectionListener
import app.profile2.TagsTab
import app.profile2.UserProfileCallback
import userprofile.UserProfilePagerAdapter
import util.DateFormatting
import app.ui.util2.UiUtils
import app.ui.lambdas.y4_2
import java.io.IOException
import java.util.Locale
import java.util.TimeZone

/**
 * The argument is always read through the cast for the chosen kind, so the caller must pair kind,
 * receiver and argument exactly as the matching branch expects.
 */
class CallbackDispatcher(val kind: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    /**
     * Any kind not listed, including negative values or 29 and above, falls to the last branch and
     * is treated as a PromptItem action.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val controller = receiver as SystemMessagesController
                // Only ordinals 0 and 1 are mapped, to Hidden and Visible, so an enum with a third
                // constant would throw here.
                val visibility = when ((argument as QuickActionsMenuState).systemMessagesVisibility.ordinal) {
                    0 -> Visibility.Hidden
                    1 -> Visibility.Visible
                    else -> throw NoWhenBranchMatchedException()
                }
                controller.setSystemMessagesVisibility(visibility)
                Unit
            }
            1 -> com.braze.models.outgoing.event.a_2.b(receiver as String, argument as Array<String>)
            2 -> com.braze.models.outgoing.event.a_2.b(receiver as String, argument as com.braze.enums.g_2)
            3 -> {
                (receiver as (Any?) -> Any?).invoke((argument as ActionMenuItem).payload)
                Unit
            }
            4 -> {
                val context = receiver as m1.g_2
                val target = argument
                val composer = context.a
                val slotTable = composer.c
                // Stays an empty list when composer.C is false or when no group matches the
                // target.
                var result: Any = emptyList<Any?>()
                if (composer.C) {
                    // Find the group whose key, or one of whose slots, is the target
                    val reader = slotTable.n()
                    var location: m1.k_2? = null
                    try {
                        var group = 0
                        // Scans groups in index order and stops at the first match, so a key match
                        // in a group wins over slot matches in later groups.
                        search@ while (group < slotTable.b) {
                            if (reader.l(group)) {
                                val key = reader.n(group)
                                // A key matches either by identity or when it is an n2_2 whose a
                                // field is the target; a match records a null slot.
                                if (key === target || (key as? n2_2)?.a === target) {
                                    location = m1.k_2(null, group)
                                    break@search
                                }
                            }
                            val groups = reader.b
                            val slotStart = v2_2.b(groups, group)
                            val next = group + 1
                            // The slot count is where the next group's slots begin, read from the
                            // flat groups array at stride five, minus this group's start; the last
                            // group uses reader.e instead. Example: start 10 and next start 13
                            // gives slots 0, 1, 2.
                            val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                            for (slot in 0 until slotCount) {
                                val value = reader.h(group, slot)
                                if (value === target || (value as? n2_2)?.a === target) {
                                    location = m1.k_2(slot, group)
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        // Runs in finally so the reader is closed even if a read throws partway
                        // through the scan.
                        reader.c()
                    }
                    if (location != null) {
                        val groupIndex = location.a
                        val slotIndex = location.b
                        // composer.C is checked again, and without it result stays the empty list
                        // before being combined with composer.D().
                        if (composer.C) {
                            val detailReader = slotTable.n()
                            try {
                                result = m1.b_2.c(detailReader, groupIndex, slotIndex)
                            } finally {
                                detailReader.c()
                            }
                        }
                        val collection = result as Collection<Any?>
                        result = ub0.e_2.K0(composer.D() as Iterable<Any?>, collection)
                    }
                }
                result
            }
            5 -> {
                (receiver as ConversationActions).handleAction((argument as BannerItem).action)
                Unit
            }
            6 -> {
                (receiver as (Any?) -> Any?).invoke(argument as ContextMenuPreviewMenuItem)
                Unit
            }
            7 -> {
                (receiver as (Any?) -> Any?).invoke((argument as ListItem).payload)
                Unit
            }
            8 -> {
                val actions = receiver as ConversationActions
                val item = argument as AudioPlaybackItem
                val url = item.payload.url
                val payload = item.payload
                val messageId = payload.messageId
                payload.startTimestamp
                actions.playAudio(url, messageId)
                Unit
            }
            9 -> {
                (receiver as SelectionHandler).onSelected(argument as String)
                Unit
            }
            10 -> {
                val fragment = receiver as UserProfileFragment
                val error = argument as Throwable
                // All three views are hidden before an empty state is chosen, so only the empty
                // view stays visible after a failure.
                UiUtils.setVisibilityAnimated(fragment.viewPager, 8, false)
                UiUtils.setVisibilityAnimated(fragment.tabs, 8, false)
                UiUtils.setVisibilityAnimated(fragment.loadingView, 8, false)
                // The checks run in order, so a BadRequestException is logged and shown as oops
                // with callback 1 before the IOException test is reached. Any other error also
                // shows oops, with callback 3.
                if (error is BadRequestException) {
                    AppLog.instance.i(error, "BadRequest: load user profile [tags tab]")
                    EmptyViewStates.showOops(fragment.emptyView, UserProfileCallback(fragment, 1))
                } else if (error is IOException) {
                    EmptyViewStates.showNoInternet(fragment.emptyView, UserProfileCallback(fragment, 2))
                } else {
                    EmptyViewStates.showOops(fragment.emptyView, UserProfileCallback(fragment, 3))
                }
                Unit
            }
            11 -> {
                val fragment = receiver as UserProfileFragment
                val profile = argument as ProfileInfo
                // The success path hides the loading and empty views and shows the pager. The
                // other views are updated further down.
                UiUtils.setVisibilityAnimated(fragment.loadingView, 8, false)
                UiUtils.setVisibleAnimated(fragment.viewPager, false)
                UiUtils.setVisibilityAnimated(fragment.emptyView, 8, false)
                val timeZoneId = profile.timeZoneId
                // The user's local time is computed from the profile's own zone id, and the same
                // id is shown beside the formatted time.
                val userDateTime = DateTime.inTimeZone(TimeZone.getTimeZone(timeZoneId))
                UiUtils.setVisibleAnimated(fragment.userTime, false)
                fragment.userTime.text = FragmentResources.formatString(
                    fragment,
                    R.string.user_time,
                    DateFormatting.formatTime(userDateTime, Locale.getDefault()),
                    timeZoneId
                )
                // Tabs keep a fixed order: Info, optional Extra, Tags, optional Sequences, Fields.
                // Example: with extraInfo and sequences both null there are three tabs, and with
                // both set there are five. The same list feeds the selection listener, the pager
                // adapter and the mediator callback, so the positions line up.
                val tabs = ArrayList<Any>()
                tabs.add(InfoTab(fragment.pageId, fragment.userId))
                if (profile.extraInfo != null) {
                    tabs.add(ProfileExtraTab)
                }
                tabs.add(
                    TagsTab(
                        fragment.pageId,
                        fragment.userId,
                        TabAction(R.drawable.ic_add_tag, UserProfileCallback(fragment, 4))
                    )
                )
                if (profile.sequences != null) {
                    tabs.add(
                        SequencesTab(
                            fragment.pageId,
                            fragment.userId,
                            TabAction(R.drawable.ic_sequences, UserProfileCallback(fragment, 5))
                        )
                    )
                }
                tabs.add(
                    FieldsTab(
                        fragment.pageId,
                        fragment.userId,
                        TabAction(R.drawable.ic_custom_field, UserProfileCallback(fragment, 6))
                    )
                )
                val tabLayout = fragment.tabs
                UiUtils.setVisibleAnimated(tabLayout, false)
                tabLayout.g()
                tabLayout.a(TabSelectionListener(fragment, tabs))
                // Detach the previous tab mediator before attaching a new one
                val mediator = fragment.tabLayoutMediator
                // Without this teardown, the old mediator would keep its adapter observer and its
                // tab and pager listeners. Each reload would then add another set that reacts to
                // the same events.
                if (mediator != null) {
                    val adapter = mediator.e as RecyclerView.Adapter<*>?
                    if (adapter != null) {
                        // The observer is removed only when the old adapter is non-null, and the
                        // observer field is cleared in the same step.
                        adapter.unregisterAdapterDataObserver(mediator.h as i7.c_2)
                        mediator.h = null
                    }
                    (mediator.b as TabLayout).V.remove(mediator.g as a00.g_2)
                    ((mediator.c as ViewPager2).c.b as ArrayList<Any?>).remove(mediator.f as ji.j_2)
                    mediator.g = null
                    mediator.f = null
                    mediator.e = null
                    mediator.a = false
                }
                // A new adapter is set before the new mediator is built, so the mediator is tied
                // to the current tab list.
                fragment.viewPager.adapter = UserProfilePagerAdapter(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner.lifecycle,
                    tabs
                )
                val newMediator = dd.l(fragment.tabs, fragment.viewPager, CallbackGroup(13, fragment, tabs))
                newMediator.b()
                // The mediator is stored so the next successful load can detach it.
                fragment.tabLayoutMediator = newMediator
                Unit
            }
            12 -> {
                (receiver as (Any?) -> Any?).invoke((argument as CardItem).payload)
                Unit
            }
            13 -> {
                val item = receiver as UserInputItem
                val callbacks = argument as UserInputCallbacks
                val payload = item.payload
                callbacks.onClick.invoke(payload)
                Unit
            }
            14 -> {
                val handler = receiver as ClickHandler
                (argument as MutableState<Boolean>).value = true
                handler.invoke()
                Unit
            }
            15 -> {
                val factory = receiver as DelegateFactory
                val scope = x0_2.j(argument as DelegateViewModel)
                val dependencies = factory.dependencies
                // Each call fetches fresh instances from the three providers and builds a new
                // Delegate scoped to the given view model.
                val repository = dependencies.repositoryProvider.get() as Repository
                val dispatcherProvider = dependencies.dispatcherProvider.get() as DispatcherProvider
                val resourceProvider = dependencies.resourceProvider.get() as ResourceProvider
                Delegate(scope, repository, dispatcherProvider, resourceProvider)
            }
            16 -> {
                (receiver as ConversationActions).handleAction((argument as NoticeItem).action)
                Unit
            }
            17 -> com.braze.requests.e_2.a(receiver as com.braze.requests.e_2, argument as org.json.JSONArray)
            18 -> com.braze.requests.e_2.a(receiver as com.braze.requests.e_2, argument as com.braze.models.response.m_2)
            19 -> com.braze.requests.e_2.a(receiver as com.braze.requests.e_2, argument as org.json.JSONObject)
            20 -> {
                val connectivityManager = argument as ConnectivityManager
                // The shared request set and flags are changed only under this lock, so concurrent
                // removals cannot both see a non-empty set and skip teardown.
                synchronized(q7.g_2.b) {
                    val requests = q7.g_2.c
                    requests.remove(receiver)
                    // Only the removal that empties the set unregisters the shared callback and
                    // resets the shared fields. Removing an entry that is absent changes nothing
                    // and leaves the callback in place while other entries remain.
                    if (requests.isEmpty()) {
                        m7.x_2.d().a(q7.i_2.a, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(q7.g_2.a)
                        q7.g_2.f = false
                        q7.g_2.d = null
                        q7.g_2.e = false
                    }
                }
                Unit
            }
            21 -> {
                (receiver as (Any?) -> Any?).invoke((argument as RowItem).payload)
                Unit
            }
            22 -> {
                val controller = receiver as r7.b_2
                val listener = argument as r7.a_2
                val tracker = controller.a
                synchronized(tracker.c) {
                    // tracker.d() runs only when this listener was present and its removal left
                    // the set empty. A repeated removal returns false and does not call it again.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                Unit
            }
            23 -> com.braze.requests.framework.queue.c_2.a(
                receiver as com.braze.requests.g_2,
                argument as com.braze.requests.framework.h_2
            )
            24 -> {
                (receiver as BuilderTypeHandler).onTypeSelected((argument as BuilderTypeItem).builderType)
                Unit
            }
            25 -> {
                val state = receiver as y4_2
                val fragment = argument as ConversationFragment
                // The selection is cleared only when state.d() returns true.
                if (state.d()) {
                    fragment.viewModel.messageSelection.clearSelectedMessage()
                }
                Unit
            }
            26 -> {
                (receiver as ConversationActions).onDirectionChanged((argument as DirectionChanged).direction)
                Unit
            }
            27 -> {
                val listState = receiver as z_2
                val message = argument as LastMessageState
                val firstVisibleIndex = listState.h()
                // When the layout reports no visible items, the last index falls back to the first
                // visible index.
                val lastVisibleItem = ub0.e_2.C0(listState.j().k as List<*>) as i0.g_2?
                val lastVisibleIndex = if (lastVisibleItem != null) (lastVisibleItem as r_2).a else firstVisibleIndex
                val messageIndex = message.index
                // True when the message index lies in the visible range, with both ends included.
                // Example: visible 3..7 gives true for 7 and false for 8. With no visible items,
                // only an index equal to the first index passes.
                !(firstVisibleIndex > messageIndex || messageIndex > lastVisibleIndex)
            }
            28 -> {
                val state = receiver as y4_2
                val recentActions = argument
                // The recent action is cleared only when state.d() returns true.
                if (state.d()) {
                    (recentActions as ConversationViewModel).clearRecentAction()
                }
                Unit
            }
            else -> {
                (receiver as ConversationActions).handleAction((argument as PromptItem).action)
                Unit
            }
        }
    }
}
