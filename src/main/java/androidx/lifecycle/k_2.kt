/*
 * Runs one of many coroutine jobs from a single suspend function object, picking the job by an
 * integer case id. The jobs include flow builders that emit Loading, Success and Failure around
 * repository and service calls, a mutex-guarded block, and a loop that feeds an upstream flow into
 * a MutableSharedFlow according to a SharingStarted strategy. Others manage a session slot,
 * scrolling, gestures, timers and countdowns. Each constructor stores its arguments in four
 * untyped slots, and the invoke branch for that id casts them back to the constructor's types.
 * Case 11 builds a fresh case-10 instance for each sharing command, reusing the same flow, shared
 * flow and initial value.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.d_2
import api.InviteService
import cache.ContextRegistry
import capture.ScrollCaptureHandler
import channels.ChannelQuery
import channels.ChannelRepository
import chat.LoadAtParams
import chat.LoadParams
import chat.SendFailed
import chat.SendParams
import chat.SendSucceeded
import chat.SendUseCase
import chat.Sending
import chat.StatusUseCase
import chat.TargetUseCase
import chat.TextParams
import chat.TextUseCase
import com.evrilin.data.api.dto.FbAuthResponseDto
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.filter.data.dto.CheckThreadFilterRequestDto
import com.evrilin.ui.filter.data.dto.CheckThreadFilterResponseDto
import com.evrilin.ui.filter.data.dto.toFilterSpecDto
import com.evrilin.ui.signin.connect.tiktok.data.TikTokConnectionDto
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo
import com.evrilin.util.Result
import com.mobile.analytics.generated.FbIdParam
import com.mobile.analytics.generated.NotRegistredEvent
import common.BackgroundCall
import common.Priority
import common.ScopedCall
import conversation.ConversationRepository
import conversation.MessagesQuery
import conversation.ThreadFilterRepository
import countdown.CountdownAction
import countdown.CountdownSource
import countdown.CountdownState
import errormapping.InviteErrorMapper
import errors.Errors
import filters.ThreadFilter
import geometry.PixelRect
import graphics.RectConversions
import handlers.GestureCallbacks
import handlers.GestureState
import handlers.RepositoryHolder
import input.PointerReceiver
import invite.InviteRepository
import login.LoginMethod
import login.LoginSession
import pages.PageMode
import pages.PageObserver
import params.ParamPair
import registration.RegistrationTracking
import results.ResultCalls
import runtime.ScopeBlock
import scroll.ScrollAnimator
import scroll.ScrollIntoViewNode
import scroll.ScrollSettings
import session.Session
import signup.NotRegisteredException
import state.ChatTarget
import state.Failure
import state.LoadState
import state.Loading
import state.Success
import state.TextContent
import threads.ThreadRequest
import threads.ThreadUseCase
import tiktok.ConnectTikTokCall
import tiktok.TikTokConnectionSource
import timer.TimerSettings
import timer.currentElapsed
import usecases.ConversationLoader
import usecases.ConversationParams
import usecases.FacebookSignIn
import usecases.FacebookSignInParams
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Suspend block whose behaviour is chosen by [caseId]; the values it works on are held in
 * [captured], [first], [second] and [third].
 */
class k_2 private constructor(
    private val caseId: Int,
    private val captured: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Case 11: initialValue goes to captured, started to first, shared to second and flow to
     * third; the continuation is accepted but not stored.
     */
    constructor(
        started: SharingStarted,
        flow: Flow<*>,
        shared: MutableSharedFlow<*>,
        initialValue: Any?,
        continuation: Continuation<*>?,
    ) : this(11, initialValue, started, shared, flow)

    /**
     * Case 2: the lifecycle and state are handed on to q0_2 together with the block, which then
     * runs on the main dispatcher.
     */
    constructor(
        lifecycle: s_2,
        state: r_2,
        block: suspend CoroutineScope.() -> Unit,
        continuation: Continuation<*>?,
    ) : this(2, null, lifecycle, state, block)

    /**
     * General form for cases that read only second and third; captured and first stay null.
     */
    constructor(caseId: Int, second: Any?, third: Any?, continuation: Continuation<*>?) :
        this(caseId, null, null, second, third)

    /**
     * Unlike the primary constructor, this one takes the case id last, so callers must not pass it
     * first.
     */
    constructor(
        captured: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        continuation: Continuation<*>?,
        caseId: Int,
    ) : this(caseId, captured, first, second, third)

    /**
     * Same as the previous form but with captured left null, for cases that never read it.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, null, first, second, third)

    /**
     * Case 13: the factory builds each session's value, the reference holds the current session,
     * and the block consumes that value.
     */
    constructor(
        factory: (CoroutineScope) -> Any?,
        reference: AtomicReference<*>,
        block: suspend (Any?) -> Any?,
        continuation: Continuation<*>?,
    ) : this(13, null, factory, reference, block)

    /**
     * Case 10: the slot order (shared, initialValue, flow) matches what applySharingCommand reads
     * back from first, second and third.
     */
    constructor(
        flow: Flow<*>,
        shared: MutableSharedFlow<*>,
        initialValue: Any?,
        continuation: Continuation<*>?,
    ) : this(10, null, shared, initialValue, flow)

    /**
     * Case 15: flow1 is stored in first and flow in third, and invoke passes them to ScopeBlock as
     * flow first, then flow1.
     */
    constructor(
        flow: Flow<*>,
        flow1: Flow<*>,
        transform: suspend (Any?, Any?) -> Any?,
        continuation: Continuation<*>?,
    ) : this(15, null, flow1, transform, flow)

    /**
     * Case 1: the mutex and block fill second and third; the continuation is accepted but not
     * stored.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>?) :
        this(1, null, null, mutex, block)

    /**
     * Emits the repository's answer for the conversation id and timestamp as is, without adding
     * Loading or wrapping it in Success.
     */
    private suspend fun emitConversationState(collector: FlowCollector<Any?>): Any? {
        val repository = (second as ConversationLoader).repository
        val request = third as LoadAtParams
        collector.emit(repository.requestAt(request.conversationId, request.timestamp))
        return Unit
    }

    /**
     * Same pattern as emitConversationState, but the request is keyed only by conversation id.
     */
    private suspend fun emitConversationOnly(collector: FlowCollector<Any?>): Any? {
        val repository = (second as ConversationLoader).repository
        collector.emit(repository.request((third as LoadParams).conversationId))
        return Unit
    }

    /**
     * Records the current coroutine context under the key in second, replacing any earlier entry
     * for that key, then emits Loading and then Success with the block's value. If the block
     * throws, no Failure is emitted, the exception reaches the collector and the registry entry
     * stays.
     */
    private suspend fun cacheAndEmit(collector: FlowCollector<Any?>): Any? {
        ((first as ContextRegistry).contexts as ConcurrentHashMap<String, CoroutineContext>)
            .put(second as String, currentCoroutineContext())
        collector.emit(Loading)
        val value = (third as suspend () -> Any?).invoke()
        collector.emit(Success(value))
        return Unit
    }

    /**
     * The success and error checks are independent, so a result emits Success or Failure but never
     * both, after the initial Loading.
     */
    private suspend fun emitResultList(collector: FlowCollector<Any?>): Any? {
        collector.emit(Loading)
        val result = ChannelRepository.load(second as ChannelRepository, third as ChannelQuery)
        if (result.isSuccess) {
            collector.emit(Success(result.value as List<*>))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            collector.emit(Failure(error))
        }
        return Unit
    }

    /**
     * Copies the platform Rect into a PixelRect, asks the handler for the image, and passes the
     * returned bounds, converted back to a Rect, to the consumer. The consumer is called only if
     * requestImage returns normally.
     */
    private suspend fun captureScrollBounds(): Any? {
        val rect = second as Rect
        val bounds = ScrollCaptureHandler.requestImage(
            captured as ScrollCaptureHandler,
            first as ScrollCaptureSession,
            PixelRect(rect.left, rect.top, rect.right, rect.bottom),
        )
        (third as Consumer<Rect>).accept(RectConversions.toPlatformRect(bounds))
        return Unit
    }

    /**
     * Ordinals follow the SharingCommand order START, STOP, STOP_AND_RESET_REPLAY_CACHE. START
     * collects upstream into the shared flow until cancelled. STOP does nothing here, because
     * collectLatest has already cancelled the previous command's collection.
     */
    private suspend fun applySharingCommand(command: SharingCommand) {
        val shared = first as MutableSharedFlow<Any?>
        when (command.ordinal) {
            0 -> (third as Flow<Any?>).collect(shared)
            1 -> {}
            // When the stored initial value is the same object as he0.a2_2.e, the replay cache is
            // cleared; otherwise the initial value is pushed back with tryEmit.
            2 -> if (second === he0.a2_2.e) {
                shared.resetReplayCache()
            } else {
                shared.tryEmit(second)
            }
        }
    }

    /**
     * Cases that emit end with Unit; cases 13, 17 and 18 instead return whatever their block or
     * call produces.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> {
            val scope = receiver as ProducerScope<Any?>
            // The producer channel is closed once x0_2.k returns, which ends collection for the
            // flow's consumers.
            x0_2.k(first as s_2, second as r_2, ScopedCall(2, third as Flow<*>, scope, null))
            scope.close()
            Unit
        }
        1 -> {
            val mutex = second as Mutex
            // The unlock sits in finally, so a block that throws or is cancelled still releases
            // the mutex; Mutex is not reentrant, so a block that locks the same mutex again would
            // suspend forever.
            mutex.lock()
            try {
                coroutineScope(ScopedCall(3, third as suspend CoroutineScope.() -> Any?, null))
            } finally {
                mutex.unlock()
            }
            Unit
        }
        2 -> {
            val scope = receiver as CoroutineScope
            // Main.immediate runs the work at once when the caller is already on the main thread
            // instead of dispatching it again.
            withContext(
                Dispatchers.Main.immediate,
                q0_2(first as s_2, second as r_2, scope, third as suspend CoroutineScope.() -> Unit, null),
            )
            Unit
        }
        3 -> {
            val node = first as ScrollIntoViewNode
            val requests = node.requests
            val job = (receiver as CoroutineScope).coroutineContext.job
            var cancellation: CancellationException? = null
            try {
                // The flag is set before scrolling starts and cleared in finally, so it is true
                // only while scroll is running.
                node.animating = true
                node.scrollTarget.scroll(
                    Priority.Default,
                    ScopeBlock(second as ScrollAnimator, node, third as ScrollSettings, job, null, 1),
                )
                // Pending requests are completed only when scroll returns normally; every other
                // path goes through resumeAll alone.
                requests.complete()
            } catch (e: CancellationException) {
                // The cancellation is kept so resumeAll can pass it to waiting requests. Any other
                // exception leaves it null and still propagates.
                cancellation = e
                throw e
            } finally {
                node.animating = false
                // resumeAll gets null after a successful scroll, or the saved
                // CancellationException after cancellation.
                requests.resumeAll(cancellation)
                node.animationPending = false
            }
            Unit
        }
        4 -> {
            val collector = receiver as FlowCollector<Any?>
            collector.emit(Loading)
            // Runs the connection call through ResultCalls.execute and treats what comes back as a
            // Result.
            val result = ResultCalls.execute(
                ConnectTikTokCall(0, second as TikTokConnectionSource, third as Map<*, *>, null),
                1,
            ) as Result<*>
            if (result.isSuccess) {
                val dto = result.value as TikTokConnectionDto
                // The display name falls back to the username when null, so displayName null with
                // username "abc" gives "abc"; the page id is built from accountId.
                val connection = TikTokConnectionBo(
                    Page.Id(dto.accountId),
                    dto.tikTok.displayName ?: dto.tikTok.username,
                    dto.tikTok.avatar,
                )
                collector.emit(Success(connection))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                collector.emit(Failure(error))
            }
            Unit
        }
        5 -> {
            val collector = receiver as FlowCollector<Any?>
            // Only Success values pass through the transform, and its return is emitted as is, not
            // wrapped in Success; Loading and Failure pass through unchanged.
            when (val state = second as LoadState) {
                Loading -> collector.emit(Loading)
                is Failure -> collector.emit(state)
                is Success -> collector.emit((third as suspend (Any?) -> Any?).invoke(state.value))
            }
            Unit
        }
        6 -> {
            val collector = receiver as FlowCollector<Any?>
            // Mirror of case 5: only a Failure's error is mapped, while Loading and Success pass
            // through unchanged.
            when (val state = second as LoadState) {
                Loading -> collector.emit(Loading)
                is Failure -> collector.emit((third as suspend (Throwable) -> Any?).invoke(state.error))
                is Success -> collector.emit(state)
            }
            Unit
        }
        7 -> {
            val step = second as State<Long>
            val output = third as MutableState<Long>
            val settings = captured as TimerSettings
            val elapsed = first as MutableState<Long>
            // Mode 0 resets elapsed to zero and copies it to output. Mode 1 advances elapsed by
            // step and waits step milliseconds each round until currentElapsed reaches the limit.
            // Mode 2 copies currentElapsed to output.
            when (settings.mode.ordinal) {
                0 -> {
                    elapsed.value = 0L
                    output.value = elapsed.value
                }
                1 -> while (currentElapsed(elapsed) < settings.limit) {
                    // elapsed is advanced before the delay, and step is read again each round, so
                    // a changed step applies from the next tick.
                    elapsed.value = elapsed.value + step.value
                    delay(step.value)
                }
                2 -> output.value = currentElapsed(elapsed)
            }
            Unit
        }
        8 -> {
            val request = third as FacebookSignInParams
            val signIn = second as FacebookSignIn
            val tracker = signIn.tracker
            val collector = receiver as FlowCollector<Any?>
            collector.emit(Loading)
            // The sign-in request runs on the use case's dispatcher through BackgroundCall, and
            // its result is read as a Result.
            val result = withContext(signIn.dispatcher, BackgroundCall(20, signIn, request, null)) as Result<*>
            if (result.isSuccess) {
                val response = result.value as FbAuthResponseDto
                // The user id is set and registration tracked before Success is emitted, so
                // analytics already know the user when collectors react.
                tracker.setUserId(response.data.credentials.myId)
                RegistrationTracking.trackRegistration(tracker, LoginMethod.FACEBOOK, response.data.registrationSource)
                collector.emit(Success(LoginSession(response.data.token, response.data.credentials)))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // A NotRegisteredException also logs an event carrying the Facebook id; every
                // error is still emitted as Failure.
                if (error is NotRegisteredException) {
                    tracker.track(NotRegistredEvent(FbIdParam(request.facebookId)))
                }
                collector.emit(Failure(error))
            }
            Unit
        }
        9 -> {
            val collector = receiver as FlowCollector<Any?>
            val repository = (second as ConversationLoader).repository
            collector.emit(repository.requestDetails((third as ConversationParams).conversationId))
            Unit
        }
        10 -> {
            applySharingCommand(receiver as SharingCommand)
            Unit
        }
        11 -> {
            val flow = third as Flow<Any?>
            val shared = second as MutableSharedFlow<Any?>
            val started = first as SharingStarted
            // Eagerly collects the upstream at once and never stops on its own.
            if (started === SharingStarted.Eagerly) {
                flow.collect(shared)
            } else if (started !== SharingStarted.Lazily) {
                started.command(shared.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest { command -> k_2(flow, shared, captured, null).invoke(command) }
            } else {
                // Lazily waits for the first subscription count that matches the he0.u0_2
                // predicate, then collects without ever stopping.
                shared.subscriptionCount.first(he0.u0_2(2, null))
                flow.collect(shared)
            }
            Unit
        }
        12 -> {
            val request = third as ThreadRequest
            val collector = receiver as FlowCollector<Any?>
            val sender = (second as ThreadUseCase).sender
            val store = sender.store
            // The messages flow is built on the store's dispatcher, then passed with the request
            // option through he0.a2_2.p, and everything it emits is re-emitted.
            val messages = withContext(
                store.dispatcher,
                MessagesQuery(store, request.conversationId, request.channelId, request.flag, null),
            ) as Flow<Any?>
            collector.emitAll(he0.a2_2.p(messages, request.option))
            Unit
        }
        13 -> {
            val reference = second as AtomicReference<Session?>
            val scope = receiver as CoroutineScope
            // The new session pairs the current job with the value the factory builds from this
            // scope.
            val session = Session(scope.coroutineContext.job, (first as (CoroutineScope) -> Any?).invoke(scope))
            // The swap installs this session first; the displaced session's job is then cancelled
            // and joined, so its block has finished before this block starts.
            val previous = reference.getAndSet(session)
            if (previous != null) {
                previous.job.cancelAndJoin()
            }
            // The block's return value becomes the result of invoke for this case.
            try {
                (third as suspend (Any?) -> Any?).invoke(session.value)
            } finally {
                // Clear the slot unless another session has already replaced this one.
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
            }
        }
        14 -> {
            val collector = receiver as FlowCollector<Any?>
            collector.emit(Loading)
            val service = (second as InviteRepository).service as InviteService
            // The service response is turned into a Result using InviteErrorMapper(3), and any
            // error goes through Errors.unwrap before being emitted as Failure.
            val result = ResultCalls.toResult(service.getInviteInfo(third as String), InviteErrorMapper(3))
            if (result.isSuccess) {
                collector.emit(Success(result.value))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                collector.emit(Failure(Errors.unwrap(error)))
            }
            Unit
        }
        15 -> {
            val collector = receiver as FlowCollector<Any?>
            // coroutineScope returns only after every child started by the block has finished, and
            // a failing child cancels the others.
            coroutineScope(
                ScopeBlock(third as Flow<*>, first as Flow<*>, collector, second as suspend (Any?, Any?) -> Any?, null),
            )
            Unit
        }
        16 -> {
            val collector = receiver as FlowCollector<Any?>
            // Same structure as case 15: the page observer, mode and page run inside a child scope
            // that emits to this collector.
            coroutineScope(ScopeBlock(first as PageObserver, second as PageMode, third as Page, collector, null))
            Unit
        }
        17 -> {
            val service = (captured as ThreadFilterRepository).api
            // The request is built from the second string and the converted filter, while the
            // first string is passed to checkThreadFilter separately.
            val request = CheckThreadFilterRequestDto(second as String, toFilterSpecDto(third as ThreadFilter))
            val result = service.checkThreadFilter(first as String, request) as Result<*>
            if (result.isSuccess) {
                // On success the returned Result holds only the response's satisfy flag; nothing
                // is emitted in this case.
                Result((result.value as CheckThreadFilterResponseDto).satisfy)
            } else {
                Result(result.value)
            }
        }
        // The block is typed to return Nothing, so this case ends only by throwing, including
        // through cancellation.
        18 -> coroutineScope(
            ScopeBlock(
                receiver as PointerReceiver,
                first as (Any?) -> Any?,
                second as GestureCallbacks,
                third as GestureState,
                null,
                10,
            ) as suspend CoroutineScope.() -> Nothing,
        )
        19 -> {
            val collector = receiver as FlowCollector<Any?>
            val repository = (second as TextUseCase).repository
            val request = third as TextParams
            // Emits the repository's answer for the conversation id and text as is.
            collector.emit(repository.requestWithText(request.conversationId, request.text))
            Unit
        }
        20 -> {
            val collector = receiver as FlowCollector<Any?>
            collector.emit(Loading)
            val repository = (second as TargetUseCase).repository
            val pair = third as ParamPair
            // The pair's first and second values are read as the conversation id and chat target.
            val result = repository.requestWithTarget(pair.first as ConversationBo.Id, pair.second as ChatTarget)
            if (result.isSuccess) {
                collector.emit(Success(result.value as Unit))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                collector.emit(Failure(error))
            }
            Unit
        }
        21 -> {
            val collector = receiver as FlowCollector<Any?>
            // Sending is emitted in place of Loading, and results are reported as SendSucceeded or
            // SendFailed.
            collector.emit(Sending)
            val sender = (second as SendUseCase).sender
            val request = third as SendParams
            val result = sender.send(
                request.conversationId,
                request.channelId,
                request.content,
                request.options,
                request.flag,
                request.extraFlag,
            )
            if (result.isSuccess) {
                // The triple's first item may be any Number and is narrowed with toInt, so a Long
                // 42 becomes 42.
                val triple = result.value as Triple<*, *, *>
                collector.emit(
                    SendSucceeded(
                        (triple.first as Number).toInt(),
                        triple.second as TextContent,
                        triple.third as TextContent,
                    ),
                )
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                collector.emit(SendFailed(error))
            }
            Unit
        }
        22 -> {
            val collector = receiver as FlowCollector<Any?>
            val repository = (second as StatusUseCase).repository
            // Emits the repository's status answer for the id as is.
            collector.emit(repository.requestStatus(third as ConversationBo.Id))
            Unit
        }
        23 -> {
            val collector = receiver as FlowCollector<Any?>
            val repository = (second as RepositoryHolder).repository as ConversationRepository
            val result = repository.requestUnitAction(third as ConversationBo.Id)
            // Success always carries Unit, whatever value the successful result holds.
            if (result.isSuccess) {
                collector.emit(Success(Unit))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                collector.emit(Failure(error))
            }
            Unit
        }
        // Cases 24 to 28 each hand the receiver to one of the helper methods above.
        24 -> emitConversationState(receiver as FlowCollector<Any?>)
        25 -> emitConversationOnly(receiver as FlowCollector<Any?>)
        26 -> cacheAndEmit(receiver as FlowCollector<Any?>)
        27 -> emitResultList(receiver as FlowCollector<Any?>)
        28 -> captureScrollBounds()
        else -> {
            // Every case id outside 0 to 28 ends up here. Ticks come from d_2.l over
            // CountdownSource, and collectLatest cancels the action for the previous tick as soon
            // as a new one arrives.
            val ticks = d_2.l(CountdownSource(captured as CountdownState, 5))
            ticks.collectLatest(
                CountdownAction(first as MutableState<*>, second as MutableState<*>, third as MutableState<*>, null),
            )
            Unit
        }
    }
}
