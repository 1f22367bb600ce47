/*
 * Turns each upstream value into a flow built from the view model and forwards everything that
 * flow produces to the downstream collector. invoke makes a fresh instance with the same caseIndex
 * and viewModel, stores the collector and value in its fields, and starts invokeSuspend.
 * invokeSuspend is a two-state machine on label. At 0 it builds the flow for the chosen case,
 * clears the fields, sets label to 1 and hands off to emitAll, collect or combineInternal. If that
 * hand-off suspends, COROUTINE_SUSPENDED is returned, and the later resumption with label 1 only
 * rethrows a failure and then returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.livechat.conversation

import chatdata.EventRepoQuery
import app.flow.ops.PageCollector
import app.flow.ops.PageUserKey
import app.flow.ops.RefreshPermissionsFlow
import chatdata.SearchBarQuery
import chatdata.SearchParams
import app.flow.ops.SortedPagesLambda
import app.flow.ops.TransformingFlow
import app.flow.ops.UserFlow
import app.flow.ops.UserSequencesLambda
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversation.base.data.RecentDaoImpl
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import database.RoomFlows
import app.chat.compose.DispatchFlow
import dispatch.SuspendDispatchLambda
import flowextras.FlowHelpers
import app.ui.screens.MappedFlow2
import flows.Collector
import flows.CombineTransform
import flows.EmptyArrayFactory
import flows.FlowOps
import flowsinternal.Combiner
import app.di2.FlowSkipper
import handlers.HandlerLambda
import kotlinx.coroutines.flow.Flow
import app.ui.misc.DispatchSuspendLambda
import app.ui.misc.MappedFlow
import app.flow.ops.PageRepository
import app.conversation.DbQueryLambda
import app.conversation3.RecentItemsFilter
import app.flow.ops.ScheduledMessagesParams
import app.conversation3.SessionKey
import app.dradelix.StoryPreviewsBo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlin.throwOnFailure

/**
 * Suspend block that maps each upstream value to a flow of the view model and emits all of it;
 * [caseIndex] selects which mapping runs.
 */
class ConversationEffectLambda2(
    val caseIndex: Int,
    val viewModel: ConversationViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 means the case has not started, and 1 means the single hand-off has been made, so the next
     * entry is a resumption. Any other value reaches the branch that calls j2_2.b and returns
     * null.
     */
    var label: Int = 0
    /**
     * This is set only by invoke on the fresh instance, and it is set to null before the hand-off
     * so this instance stops holding it while it waits.
     */
    var collector: Collector? = null
    var value: Any? = null

    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        val flowCollector = collector as Collector?
        val lambda = ConversationEffectLambda2(caseIndex, viewModel, continuation as Continuation<Any?>?)
        lambda.collector = flowCollector
        lambda.value = value
        // Passing Result.success(Unit) with label still 0 sends control into the building step of
        // the chosen case.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // On resumption, throwOnFailure rethrows any failure of the inner emission. The
                // same three-way check on label opens every case below.
                if (label != 0) {
                    if (label == 1) {
                        // resumed
                        result.throwOnFailure()
                    } else {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val flowCollector = collector
                    val update = value as QueryUpdate
                    val id: Page.Id = viewModel.pageId
                    val query: String = update.query
                    val store = viewModel.pageStore
                    val repository = store.repository as PageRepository
                    val currentPage = repository.currentPage
                    val previews = FlowHelpers.dataOrNull(currentPage.value) as StoryPreviewsBo?
                    if (!(previews?.pageId == id)) {
                        com.bumptech.glide.e_2.u(repository.scope, id)
                    }
                    val pageFlow = MappedFlow2(currentPage, 20)
                    // The current-page flow passes through MappedFlow2, then DispatchFlow with the
                    // query, then distinctValues, and finally flowOn with the store's dispatcher.
                    val flow = FlowOps.flowOn(FlowOps.distinctValues(DispatchFlow(pageFlow, query, 20)), store.dispatcher)
                    // The fields are cleared and label is set to 1 before emitAll, because a
                    // suspension returns at once and the next invokeSuspend must take the resume
                    // path rather than build the flow again.
                    collector = null
                    value = null
                    label = 1
                    if (FlowOps.emitAll(flowCollector, flow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        // resumed
                        result.throwOnFailure()
                    } else {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val flowCollector = collector
                    // value must be a Boolean. It reaches RecentItemsFilter together with the
                    // collector and the recents repository.
                    val booleanValue = value as Boolean
                    val repository = viewModel.recentsRepository
                    val channelId = viewModel.channelId
                    val sessionKey = repository.sessionKey
                    val pageId = repository.pageId
                    // The repository's sessionKey must actually be a RecentDaoImpl, or the cast
                    // fails before any query is built.
                    val dao = sessionKey as RecentDaoImpl
                    // The flow is created on dao.database over the recents table, and
                    // DbQueryLambda is given case 17, pageId, channelId, the dao and false.
                    val recentsFlow = RoomFlows.createFlow(dao.database, false, arrayOf("recents"), DbQueryLambda(17, pageId, channelId, dao, false))
                    collector = null
                    value = null
                    label = 1
                    // ensureActive is called on the collector before collect starts, and every
                    // recents item reaches the collector through RecentItemsFilter rather than
                    // directly.
                    FlowOps.ensureActive(flowCollector)
                    if (recentsFlow.collect(RecentItemsFilter(flowCollector, repository, booleanValue), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Cases 2, 4 and 5 share one body. The SessionKey is given to sessionLoader.load, and
            // every emission of the resulting flow is forwarded.
            2, 4, 5 -> {
                if (label != 0) {
                    if (label == 1) {
                        // resumed
                        result.throwOnFailure()
                    } else {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val flowCollector = collector
                    val key = value as SessionKey
                    val sessionFlow = viewModel.sessionLoader.load(key)
                    collector = null
                    value = null
                    label = 1
                    if (FlowOps.emitAll(flowCollector, sessionFlow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        // resumed
                        result.throwOnFailure()
                    } else {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val flowCollector = collector
                    val params = value as ScheduledMessagesParams
                    val scheduledMessages = viewModel.scheduledMessages
                    // scheduledMessages and the params go into androidx.lifecycle.k_2 with 12 and
                    // null. cw.k_2 over that block gives the flow whose emissions are forwarded.
                    val block = androidx.lifecycle.k_2(12, scheduledMessages, params, null)
                    val scheduledFlow = cw.k_2(block)
                    collector = null
                    value = null
                    label = 1
                    if (FlowOps.emitAll(flowCollector, scheduledFlow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                if (label != 0) {
                    if (label == 1) {
                        // resumed
                        result.throwOnFailure()
                    } else {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val flowCollector = collector
                    val messageId = value as Message.Id
                    val headerSource = viewModel.headerSource
                    val conversationId = viewModel.conversationId
                    val channelId = viewModel.channelId
                    // Three sources are built from headerSource: pages searched by the
                    // conversation's pageId, sorted pages by the same pageId, and sequences keyed
                    // by a PageUserKey of pageId and userId. Each one is wrapped in UserFlow.
                    val pages = headerSource.pages
                    val pageId = conversationId.pageId
                    val searchQuery = SearchBarQuery(pages, pageId, null)
                    val searchFlow = cw.k_2(searchQuery)
                    val searchUsers = UserFlow(searchFlow, 1)
                    // PageCollector for this conversation and channel goes into withStart ahead of
                    // searchUsers, and FlowOps.handle then wraps the result with HandlerLambda(4,
                    // headerSource).
                    val pageFlow = FlowOps.handle(FlowHelpers.withStart(PageCollector(headerSource, conversationId, channelId, null), searchUsers), HandlerLambda(4, headerSource, null))
                    val sortedPages = headerSource.sortedPages
                    val sortedPageId = conversationId.pageId
                    val sortedLambda = SortedPagesLambda(sortedPages, sortedPageId, null)
                    val sortedFlow = cw.k_2(sortedLambda)
                    val sortedUsers = UserFlow(sortedFlow, 1)
                    val sortedWrapped = cw.k_2(sortedUsers, 5)
                    val transformed = TransformingFlow(sortedWrapped, headerSource, channelId, 0)
                    val sequences = headerSource.sequences
                    val userKey = PageUserKey(conversationId.pageId, conversationId.userId)
                    val sequencesLambda = UserSequencesLambda(sequences, userKey, null)
                    val sequencesFlow = cw.k_2(sequencesLambda)
                    val sequenceUsers = UserFlow(sequencesFlow, 0)
                    // combine joins the page, sorted and sequence flows using
                    // DispatchSuspendLambda(1, headerSource). The result then goes through
                    // DispatchFlow with SuspendDispatchLambda(21) and MappedFlow before being
                    // paired with uiState.
                    val combined = FlowOps.combine(pageFlow, transformed, cw.k_2(sequenceUsers, 4), DispatchSuspendLambda(1, headerSource, null))
                    val dispatchLambda = SuspendDispatchLambda(21, headerSource, null)
                    val dispatched = DispatchFlow(combined, dispatchLambda, 17)
                    val mapped = MappedFlow(dispatched, 1)
                    val uiState = viewModel.uiState
                    val skipper = FlowSkipper(3, null, 2)
                    collector = null
                    value = null
                    label = 1
                    FlowOps.ensureActive(flowCollector)
                    val flows = arrayOf<Flow<*>>(mapped, uiState)
                    val transform = CombineTransform(skipper, null)
                    // combineInternal joins mapped and uiState through CombineTransform around
                    // FlowSkipper(3, null, 2) and writes to the collector. Only its return value
                    // decides whether this frame suspends.
                    if (Combiner.combineInternal(flowCollector, this, EmptyArrayFactory.INSTANCE, transform, flows) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                if (label != 0) {
                    if (label == 1) {
                        // resumed
                        result.throwOnFailure()
                    } else {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val flowCollector = collector
                    val messageId = value as Message.Id
                    val events = viewModel.events
                    // The event query is keyed by the view model's pageId, the conversation's
                    // userId and the channelId.
                    val params = SearchParams(viewModel.pageId, viewModel.conversationId.userId, viewModel.channelId)
                    val query = EventRepoQuery(events, params, null)
                    val eventFlow = cw.k_2(query)
                    collector = null
                    value = null
                    label = 1
                    if (FlowOps.emitAll(flowCollector, eventFlow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Any caseIndex above 7 reaches this branch, which expects a Page.Id as value.
                if (label != 0) {
                    if (label == 1) {
                        // resumed
                        result.throwOnFailure()
                    } else {
                        com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.throwOnFailure()
                    val flowCollector = collector
                    val pageId = value as Page.Id
                    val permissionStore = viewModel.permissionStore
                    // RefreshPermissionsFlow is built over permissionStore and this pageId, cw.k_2
                    // wraps it, and all of its emissions are forwarded.
                    val refresh = RefreshPermissionsFlow(permissionStore, pageId, null)
                    val refreshFlow = cw.k_2(refresh)
                    collector = null
                    value = null
                    label = 1
                    if (FlowOps.emitAll(flowCollector, refreshFlow, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
