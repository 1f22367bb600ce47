/*
 * Routes one suspend call to one of several data sources by an integer kind, casting the untyped
 * value, source and param arguments to whatever that kind expects. Most kinds build a Flow and
 * fall through to a single collect step at the end that feeds the caller's collector. Kind 5
 * instead invokes a six-argument suspend function and emits its one result. Kind 7 collects its
 * filter-values flow itself through a ForwardingCollector. Every cast assumes the caller pairs the
 * kind with matching argument types; a mismatch throws ClassCastException.
 */
package app.chat.compose

import app.automations.userinput.AutomationListCallbacks
import app.automation.host.AutomationPageSource
import app.chatlist.ChatListFlows
import app.composer.ComposerPresenter
import app.chat.compose.ConversationListHolder
import app.fennoza.DelegatingFlow
import app.filtersource.FilterSource
import filter.loaders.FilterValuesLoader
import app.inbox.InboxLoadLambda
import app.inbox.InboxRepository
import app.livechat.conversation.ForwardingCollector
import app.messaging.AcceptInviteEvent
import app.messaging.NoLimit
import app.messaging.SwitchingSuspendLambda
import app.scheduled.LoadScheduledMessagesLambda
import app.scheduled.ScheduledMessagesLoader
import app.scheduled.ScheduledMessagesQuery
import app.scheduledupdate.ScheduledMessageRequest
import app.scheduledupdate.ScheduledMessageUpdater
import app.scheduledupdate.UpdateScheduledMessageLambda
import app.tasks.ComposerTaskLambda
import app.common.util.AppHelpers
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel
import app.flow8.a2_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/** Picks the flow for [kind] from [value], [source] and [param] and passes its values on to [collector]. */
suspend fun dispatchLambda(kind: Int, collector: FlowCollector<Any?>, value: Any?, source: Any?, param: Any?) {
    val flow: Flow<*>
    when (kind) {
        0 -> {
            param as ConversationListViewModel
            // The boolean from a2_2.awaitValue on conversationsFlow picks the source: when true,
            // the inbox repository taken from the lazy holder is loaded through a switching
            // wrapper; when false, a DelegatingFlow over an AcceptInviteEvent is used.
            flow = if (a2_2.awaitValue(param.conversationsFlow)) {
                AppHelpers.wrapAsFlow(SwitchingSuspendLambda(InboxLoadLambda(param.inboxLazy.value as InboxRepository, null), null))
            } else {
                DelegatingFlow(AcceptInviteEvent(Unit), 7)
            }
        }
        1 -> {
            param as ScheduledMessagesListViewModel
            val params = param.params
            // Kinds 1 and 2 both read the page and subscriber ids from the same view model params,
            // but only this load query also carries the channel id.
            val query = ScheduledMessagesQuery(params.pageId, params.subscriberId, params.channelId)
            flow = DelegatingFlow(LoadScheduledMessagesLambda(source as ScheduledMessagesLoader, query, null))
        }
        2 -> {
            param as ScheduledMessagesListViewModel
            val params = param.params
            // The value may be any Number and is widened with toLong, so an Int id of 42 becomes
            // 42L in the update request.
            val request = ScheduledMessageRequest(params.pageId, params.subscriberId, (value as Number).toLong())
            flow = DelegatingFlow(UpdateScheduledMessageLambda(source as ScheduledMessageUpdater, request, null))
        }
        3 -> {
            flow = (param as AutomationListCallbacks).read(value)
        }
        4 -> {
            flow = (param as AutomationPageSource).repository.stream(value as Page.Id)
        }
        5 -> {
            val args = value as Array<*>
            // The array must hold at least six elements, or reading index 5 throws before the
            // function is called.
            val result = (param as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)
                .invoke(args[0], args[1], args[2], args[3], args[4], args[5])
            // The combined result is emitted as a single value, not collected as a flow.
            collector.emit(result)
            return
        }
        6 -> {
            flow = AppHelpers.wrapAsFlow(SwitchingSuspendLambda(ComposerTaskLambda(6, source as ComposerPresenter, param as String, null), null))
        }
        7 -> {
            val loaded = AppHelpers.wrapAsFlow(FilterValuesLoader((source as FilterSource).repository, param as String, value as String, null))
            // This kind collects here instead of at the shared step, so every value passes through
            // the ForwardingCollector, with the checkActive call on the collector made first.
            a2_2.checkActive(collector)
            loaded.collect(ForwardingCollector(collector, 20))
            return
        }
        else -> {
            // Any other kind, negative numbers included, reads the chat list flow keyed by the
            // string param with no limit.
            flow = ChatListFlows.get((source as ConversationListHolder).dependencies, param as String, NoLimit)
        }
    }
    a2_2.collectTo(collector, flow)
}
