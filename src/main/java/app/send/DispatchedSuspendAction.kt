/*
 * A single suspend function object that runs one of about thirty unrelated blocks, picked by an
 * integer variant fixed at construction, with the receiver and argument fields holding whatever
 * that block needs. Callers pick the variant through one of the three constructors and then call
 * invoke with an input value. Only some variants read that input; it can be a flow collector, a
 * producer scope, a coroutine scope or an event. Most branches cast the captured fields to the
 * types they expect and return Unit. A few return a value: a database result, a preference
 * snapshot, a stored value, or null when an edit is refused or an unexpected case is reached.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.send

import accessibility.AndroidTimeoutProvider
import app.coroutines4.TimeoutProvider
import actions.CapturedAction
import android.content.SharedPreferences
import android.net.Uri
import chat.ChatMessage
import app.messaging.DeliveryStatus
import chat.MessageContent
import app.messaging.MessageDirection
import chat.TransformedFlow
import cleanup.UnregisterAction
import collectors.StateCollector
import com.evrilin.domain.entity.DomainEvent
import com.evrilin.domain.entity.Message
import com.evrilin.push.PushMessageService
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import conversation.InsertMessageBlock
import conversation.MessageSenderImpl
import datastore.FlowStep
import diagnostics.DebugLogger
import drawer.DrawerController
import edits.EditBlock
import errors.Unreachable
import flowsource.BlockFlow
import app.ui.lambdas.FocusState
import input.InputPriority
import input.MutateBlock
import interaction.InteractionController
import javastorage.JavaDataStorage
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import layout.ScrollSpec
import lazyvalue.LazyHolder
import links.UriEvent
import locationdata.RecentLocationRepositoryImpl
import locationdata.SaveRecentLocationBlock
import logging.AppLog
import lookupdata.LoadNameBlock
import lookupdata.RemoteNameSource
import lookupui.LookupState
import lookupui.LookupViewModel
import lookupui.ResolvedName
import material.Bounds
import material.BoundsRequester
import material.SnackbarEntry
import material.SnackbarOutcome
import motion.AnimationCurve
import motion.FloatAnimator
import motion.MotionConfig
import pager.PageState
import panel.PanelContent
import prefs.PreferenceKey
import prefs.PreferenceSnapshot
import prefstore.PreferenceStorage
import push.AllNotificationsCleared
import push.ChatNotificationsCleared
import push.IncomingMessageSaver
import push.NotificationRegistry
import push.PageNotificationsCleared
import push.PushCallback
import push.PushEvent
import push.PushHandler
import push.PushReceived
import pushcallbacks.StaticCallback
import pushmessages.BroadcastPush
import pushmessages.ChatMessagePush
import pushmessages.DirectPush
import pushmessages.UnknownPush
import relay.EventRelay
import scheduling.BackgroundDispatcher
import scopedcollect.ScopedCollector
import selection.SelectionAction
import selection.SelectionSource
import selection.SelectionState
import selectionfeed.SelectionFeed
import selectionstore.SelectionStore
import selectionui.SelectionScreenModel
import settings.PreferenceChangeForwarder
import settings.SettingsTransaction
import sheet.AnchoredSheet
import sheet.AnimateToBlock
import sheet.PopupState
import sheet.SheetState
import state.MutableValue
import state.ValueHolder
import storage.Database
import storagetasks.TransactionBlock
import swipe.SwipeHolder
import tabs.TabItem
import text.Texts
import tokensync.SyncPushTokenBlock
import tracking.StateController
import tracking.StateListener
import trackers.TrackerTags

/** A set of suspend blocks chosen by [variant]; [receiver] and [argument] are the values each block captures. */
class DispatchedSuspendAction(
    @JvmField val variant: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds an action that needs no receiver; the variant's block reads only argument, and input
     * where used.
     */
    constructor(variant: Int, argument: Any?) : this(variant, null, argument)

    /**
     * Fixes the variant to 2, so invoke runs the given block inside a database connection.
     */
    constructor(database: Database, block: Function1<*, *>) : this(2, database, block)

    /**
     * Dispatches on variant. A wrong cast in a branch fails with ClassCastException at call time,
     * so each variant must be built with the types its branch expects. Variants 0 and 1 pass a
     * send command or a send event to the controller's sender.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                ((receiver as MessageSendController).sender as MessageSenderImpl).send(argument as SendCommand)
                Unit
            }
            1 -> {
                ((receiver as MessageSendController).sender as MessageSenderImpl).handle(argument as SendEvent)
                Unit
            }
            2 -> {
                val database = receiver as Database
                // Wraps the caller's block so it runs inside the database's transaction helper.
                // Whatever useConnection returns is the result of invoke.
                val block = TransactionBlock(database, null, argument as Function1<*, *>, 1)
                database.useConnection(false, block)
            }
            // Producer body for a tracked state flow. It registers a listener on the controller's
            // tracker and keeps the flow open until the collector cancels.
            3 -> {
                val scope = input as ProducerScope<Any?>
                val controller = argument as StateController
                val listener = StateListener(controller, scope)
                val tracker = controller.tracker
                // The add, the first-listener check and the initial delivery all happen under the
                // tracker lock. This keeps two concurrent subscribers from both seeing size 1 and
                // starting tracking twice.
                synchronized(tracker.lock) {
                    // If add returns false because the listener is already registered, nothing is
                    // started and no initial state is sent.
                    if (tracker.listeners.add(listener)) {
                        // The first listener reads the initial state and starts tracking.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readState()
                            DebugLogger.get()
                                .debug(TrackerTags.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                            tracker.startTracking()
                        }
                        // Each new listener gets the current state at once, even when tracking was
                        // already running, so late subscribers don't wait for the next change.
                        listener.onStateChanged(tracker.currentState)
                    }
                }
                // Suspends until the producer closes. The captured action then runs with the
                // controller and this listener, which is the cleanup step for the registration.
                scope.awaitClose(CapturedAction(22, argument as StateController, listener))
                Unit
            }
            // Builds a flow from the source block through a transform step and drops values equal
            // to the one just before, so repeats don't reach the target. Upstream work runs on the
            // background dispatcher, and each surviving value goes to the mutable value.
            4 -> {
                val source = receiver as Function1<*, *>
                // Variant 5 is the inner body. It calls the source function to get a flow and
                // forwards all of its items.
                val blocks = BlockFlow(DispatchedSuspendAction(5, source))
                val step = FlowStep(3, null, 2)
                val flow = TransformedFlow(blocks, step).distinctUntilChanged().flowOn(BackgroundDispatcher.instance)
                flow.collect(StateCollector(argument as MutableValue, 1))
                Unit
            }
            5 -> {
                val collector = input as FlowCollector<Any?>
                // The supplier is called fresh on each collection, so each collector gets its own
                // upstream flow.
                val flow = (argument as suspend () -> Any?).invoke() as Flow<Any?>
                collector.emitAll(flow)
                Unit
            }
            // Emits one URI event marked true for the captured URI into the collector passed as
            // input.
            6 -> {
                (input as FlowCollector<Any?>).emit(UriEvent(true, argument as Uri))
                Unit
            }
            // Forwards the incoming selection state into the feed's shared updates, suspending if
            // the emit has to wait.
            7 -> {
                (argument as SelectionFeed).updates.emit(input as SelectionState)
                Unit
            }
            // Closes the drawer. It animates the offset back to zero, marks it hidden, then runs
            // the caller's callback. For example, current 120 gives animateBy(-120).
            8 -> {
                val drawer = receiver as DrawerController
                val offset = drawer.offset
                offset.animateBy(0.0f - offset.current)
                (drawer.visibility.state as MutableValue).value = false
                (argument as Runnable).run()
                Unit
            }
            9 -> {
                // Shows the sheet when the held panel content is present and hides it when it is
                // null.
                val content = (argument as ValueHolder).value as PanelContent?
                val sheetState = receiver as SheetState
                if (content != null) {
                    sheetState.show()
                } else {
                    sheetState.hide()
                }
                Unit
            }
            // Same show or hide rule as variant 9, but here the content is the receiver and the
            // sheet is the argument, so construction order matters.
            10 -> {
                val content = receiver as PanelContent?
                val sheetState = argument as SheetState
                if (content != null) {
                    sheetState.show()
                } else {
                    sheetState.hide()
                }
                Unit
            }
            11 -> {
                val repository = (receiver as ConversationViewModel).recentLocations as RecentLocationRepositoryImpl
                val location = argument as RecentLocationBo
                // Saving the recent location runs on the repository's own dispatcher, and this
                // call suspends until the save block ends.
                withContext(repository.dispatcher, SaveRecentLocationBlock(repository, location, null, 1))
                Unit
            }
            12 -> {
                (receiver as SelectionScreenModel).actions.emit(argument as SelectionAction)
                Unit
            }
            13 -> {
                (argument as EventRelay).bus.publish(input as DomainEvent)
                Unit
            }
            // Runs a preference edit on the data store. The editing flag refuses a nested edit:
            // when an edit is already running, it logs the warning and returns null instead of
            // suspending.
            14 -> {
                val storage = receiver as JavaDataStorage
                val editing = storage.editing
                if (editing.get() == true) {
                    com.braze.j2_2.b("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    return null
                }
                // Sets the flag before the edit and clears it on both the success and the failure
                // path. This keeps one thrown edit from blocking all later edits.
                editing.set(true)
                val result: PreferenceSnapshot
                try {
                    // The caller's transform is wrapped in an edit block, and the result of this
                    // call is cast to the updated preference snapshot that invoke returns.
                    result = android.support.v4.media.session.c_2.o(
                        storage.dataStore,
                        EditBlock(argument as Function1<*, *>, null, 3),
                    ) as PreferenceSnapshot
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                result
            }
            15 -> {
                // Reads the first available snapshot from the data store. It falls back to -1L
                // when there is no snapshot or the key is unset.
                val snapshot = (receiver as JavaDataStorage).dataStore.data.firstOrNull() as PreferenceSnapshot?
                snapshot?.get(argument as PreferenceKey) ?: -1L
            }
            16 -> {
                // Copies all four edges of the given bounds into the requester before calling
                // applyBounds, so it never sees partly updated edges.
                val requester = receiver as BoundsRequester
                val bounds = argument as Bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                requester.left = left
                requester.top = top
                requester.right = right
                requester.bottom = bottom
                requester.applyBounds()
                Unit
            }
            17 -> {
                (receiver as BoundsRequester).animate(argument as ScrollSpec)
                Unit
            }
            // Auto-dismiss timer for a snackbar entry. A null entry ends at once. Otherwise it
            // waits a timeout based on the entry's duration, then resolves the entry as Dismissed.
            18 -> {
                val entry = receiver as SnackbarEntry? ?: return Unit
                val duration = entry.duration
                val hasAction = entry.actionLabel != null
                val provider = argument as TimeoutProvider?
                val baseTimeout = when (duration.ordinal) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> {
                        Unreachable.fail()
                        return null
                    }
                }
                // Starts at Long.MAX_VALUE, so if the provider answers Int.MAX_VALUE the snackbar
                // is never dismissed by time. For example, with provider base 4000 and an answer
                // of Int.MAX_VALUE, the timeout stays at MAX_VALUE.
                var timeout = Long.MAX_VALUE
                if (provider != null) {
                    // Only finite base timeouts that fit in an Int are sent to the provider,
                    // because the call takes an Int. For example, ordinal 1 sends 10000, while
                    // ordinal 2 keeps MAX_VALUE.
                    if (baseTimeout < 2147483647L) {
                        // A different flag value is passed depending on whether the entry has an
                        // action label.
                        val flags = if (!hasAction) 3 else 7
                        val recommendedTimeoutMillis = (provider as AndroidTimeoutProvider).manager
                            .getRecommendedTimeoutMillis(baseTimeout.toInt(), flags)
                        if (recommendedTimeoutMillis != Int.MAX_VALUE) {
                            timeout = recommendedTimeoutMillis.toLong()
                        }
                    } else {
                        timeout = baseTimeout
                    }
                } else {
                    timeout = baseTimeout
                }
                delay(timeout)
                val continuation = entry.continuation
                // The entry may already have been resolved, for example by a user action, while
                // the delay ran. Resuming only when the continuation is still active avoids
                // resuming it a second time.
                if (continuation.isActive) {
                    continuation.resume(SnackbarOutcome.Dismissed)
                }
                Unit
            }
            // Replaces only the source of the current selection state and emits the copy. When the
            // store has no state yet, the source is dropped.
            19 -> {
                val store = argument as SelectionStore
                val source = input as SelectionSource
                val current = store.state.value as SelectionState?
                if (current != null) {
                    store.updates.emit(SelectionState.withDefaults(current, null, source, 7))
                }
                Unit
            }
            // Routes a push event. Received messages are displayed with callbacks chosen by
            // message kind, and the three clear events cancel shown notifications and prune the
            // registry.
            20 -> {
                val event = input as PushEvent
                val handler = argument as PushHandler
                val notifications = handler.notifications
                if (event is PushReceived) {
                    val message = event.message
                    if (message is ChatMessagePush) {
                        handler.display(message, PushCallback(handler, 0), PushCallback(handler, 1))
                    } else if (message is DirectPush) {
                        handler.display(message, PushCallback(handler, 2), PushCallback(handler, 3))
                    } else if (message is BroadcastPush) {
                        // Broadcast messages get static callbacks rather than ones bound to the
                        // handler.
                        handler.display(message, StaticCallback(2), StaticCallback(3))
                    } else {
                        // Unknown pushes are only logged with their text form. Any other subtype
                        // fails as unreachable and returns null.
                        if (message !is UnknownPush) {
                            Unreachable.fail()
                            return null
                        }
                        AppLog.logger.warn("Unknown push message received", Pair("msg", message.toString()))
                    }
                } else if (event is ChatNotificationsCleared) {
                    val pageId = event.pageId
                    val userId = event.userId
                    val registry = notifications.value as NotificationRegistry
                    // Clears this user's stored messages for the page and forgets the chat, then
                    // cancels its notification.
                    registry.messagesByPage[pageId]?.get(userId)?.clear()
                    registry.shownChats.remove(userId)
                    val manager = registry.manager
                    // Chat notifications use the hash of the user id as their notification id. The
                    // same rule is used when a whole page is cleared, so both paths target the
                    // same notification.
                    val hashCode = userId.hashCode()
                    // A failed cancel is logged and swallowed, so the page summary below is still
                    // updated.
                    try {
                        manager.cancel(null, hashCode)
                    } catch (e: Exception) {
                        AppLog.logger.error(e, Texts.join(hashCode, "Cancel notification with id = "))
                    }
                    // Refreshes the page summary after the chat is removed, using the page id and
                    // its string form.
                    registry.updateSummary(pageId, pageId.asStringId())
                } else if (event is PageNotificationsCleared) {
                    val pageId = event.pageId
                    val registry = notifications.value as NotificationRegistry
                    val manager = registry.manager
                    // Removes the whole page entry and cancels each user's chat notification in
                    // it. If the page has no stored messages, only the page's own notification is
                    // cancelled.
                    val byUser = registry.messagesByPage.remove(pageId)
                    if (byUser != null) {
                        for (id in byUser.keys) {
                            registry.shownChats.remove(id)
                            val hashCode = id.hashCode()
                            // Each cancel has its own try, so one failure doesn't skip the
                            // remaining users or the page notification.
                            try {
                                manager.cancel(null, hashCode)
                            } catch (e: Exception) {
                                AppLog.logger.error(e, Texts.join(hashCode, "Cancel notification with id = "))
                            }
                        }
                    }
                    // The page notification uses the page id's hash as its id, so it is separate
                    // from the per-user ids.
                    val hashCode = pageId.hashCode()
                    try {
                        manager.cancel(null, hashCode)
                    } catch (e: Exception) {
                        AppLog.logger.error(e, Texts.join(hashCode, "Cancel notification with id = "))
                    }
                } else {
                    if (event != AllNotificationsCleared) {
                        Unreachable.fail()
                        return null
                    }
                    // Empties both registry maps before cancelling all notifications. A failed
                    // cancelAll is logged and the registry still stays empty.
                    val registry = notifications.value as NotificationRegistry
                    registry.messagesByPage.clear()
                    registry.shownChats.clear()
                    val manager = registry.manager
                    try {
                        manager.cancelAll()
                    } catch (e: Exception) {
                        AppLog.logger.error(e, "Cancel all notifications")
                    }
                }
                Unit
            }
            21 -> {
                val saver = receiver as IncomingMessageSaver
                val push = argument as ChatMessagePush
                val conversations = saver.conversations
                val pageId = push.pageId
                val userId = push.userId
                // Builds an incoming chat message with placeholder id 0, SENT status, no content
                // for the first field and the push text. It is then inserted on the local store's
                // dispatcher.
                val message = ChatMessage(
                    Message.Id(0L), DeliveryStatus.SENT, MessageDirection.IN,
                    MessageContent(null, push.text), push.time, push.meta,
                )
                val local = conversations.local
                withContext(local.dispatcher, InsertMessageBlock(local, pageId, userId, message, null))
                Unit
            }
            22 -> {
                // Saves the push token and sets its sync value to 0 inside one settings
                // transaction. It then syncs the token on the sync dispatcher.
                val useCase = (receiver as PushMessageService).savePushTokenUC
                val token = argument as String
                val transaction = useCase.settings as SettingsTransaction
                transaction.begin()
                val storage = transaction.storage
                // If either write throws, the transaction is rolled back and the error rethrown,
                // so the sync step never runs.
                try {
                    storage.putString("push_token", token)
                    storage.putLong(0L, "push_token_sync")
                } catch (e: Exception) {
                    transaction.rollback()
                    throw e
                }
                // Commit happens before the sync starts, so the sync reads settings that already
                // hold the new token.
                transaction.commit()
                val sync = useCase.tokenSync
                withContext(sync.dispatcher, SyncPushTokenBlock(sync, null))
                Unit
            }
            23 -> {
                val scope = input as CoroutineScope
                val controller = argument as InteractionController
                val events = controller.source.events
                // Collects the controller's events until the given scope is cancelled. Each event
                // goes to a scoped collector bound to the controller and that scope.
                events.collect(ScopedCollector(19, controller, scope))
            }
            24 -> {
                val animator = (receiver as SwipeHolder).animator as FloatAnimator
                // Animates the swipe offset back to 0 with the given curve.
                FloatAnimator.animateTo(animator, 0.0f, argument as AnimationCurve, null, 12)
                Unit
            }
            25 -> {
                val viewModel = receiver as LookupViewModel
                val loader = viewModel.loader
                val query = argument as String
                val source = loader.source as RemoteNameSource
                val pageId = loader.pageId
                // Looks up the name on the remote source's dispatcher. A null result is stored as
                // an empty resolved name, and update applies the change atomically to the current
                // state.
                val name: String? = withContext(source.dispatcher, LoadNameBlock(pageId, query, null, source))
                viewModel.state.update { LookupState.copyWith(it, ResolvedName(name ?: ""), null, 2) }
                Unit
            }
            26 -> {
                val sheet = receiver as AnchoredSheet
                val config = argument as MotionConfig?
                val target = sheet.target
                // Animate only when the sheet is not already at the anchor of its target side.
                if ((target.index() != 0 ||
                        AnchoredSheet.snap((sheet.animation.position.value as Number).toFloat()) != AnchoredSheet.snap(sheet.startAnchor)) &&
                    (target.index() != 1 ||
                        AnchoredSheet.snap((sheet.animation.position.value as Number).toFloat()) != AnchoredSheet.snap(sheet.endAnchor))
                ) {
                    // The offset comes from the start anchor for target index 0 and from the end
                    // anchor otherwise.
                    val offset = if (target.index() == 0) sheet.offsetFor(sheet.startAnchor) else sheet.offsetFor(sheet.endAnchor)
                    val mutex = sheet.mutex
                    val priority = InputPriority.PreventUserInput
                    val block = AnimateToBlock(sheet, offset, config, null, 0)
                    // The animation runs behind the sheet's mutex with the PreventUserInput
                    // priority inside a child scope, so invoke suspends until it finishes.
                    coroutineScope(MutateBlock(priority, mutex, block, null))
                }
                Unit
            }
            27 -> {
                val pager = receiver as PageState
                val currentPage = (pager.currentPage.value as Number).toInt()
                val index = (argument as TabItem).index
                // Scrolls only when the tab's index differs from the current page, which avoids a
                // needless scroll to the page already shown.
                if (currentPage != index) {
                    PageState.scrollToPage(pager, index)
                }
                Unit
            }
            28 -> {
                // Producer body that forwards shared-preference changes into the flow. The change
                // listener is registered for as long as the flow is collected.
                val scope = input as ProducerScope<Any?>
                val preferences = ((argument as PreferenceStorage).preferences as LazyHolder).value as SharedPreferences
                val listener = PreferenceChangeForwarder(scope)
                preferences.registerOnSharedPreferenceChangeListener(listener)
                // On close, the unregister action gets the same preferences and listener, so the
                // listener doesn't outlive the collector.
                scope.awaitClose(UnregisterAction(19, preferences, listener))
                Unit
            }
            else -> {
                // Shows the popup while the field is focused and dismisses a visible popup once
                // focus is lost. Focus is read separately in each check.
                val focus = receiver as FocusState
                val popup = argument as PopupState
                if (focus.isFocused()) {
                    popup.show(InputPriority.PreventUserInput)
                }
                if (popup.isVisible() && !focus.isFocused()) {
                    popup.dismiss()
                }
                Unit
            }
        }
    }
}
