/*
 * Implements one suspend function object whose behaviour is picked by caseId at invoke time, with
 * the secondary constructors fixing caseId for particular call sites and placing their arguments
 * in the untyped slots first, second and third. Each branch of invoke casts those slots and the
 * receiver to the types it expects, so a slot layout that does not match caseId fails with
 * ClassCastException only when the object is invoked. Most branches return Unit; cases 3, 15, 19
 * and 20 return the value of the call they make. Case 5 creates a second CoroutineBody with caseId
 * 4, so those two cases work as a pair.
 */
package app.coroutine

import android.net.Uri
import android.view.InputEvent
import auth.FbAuthParams
import auth.FbAuthRepository
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.FbAuthResponseDto
import com.evrilin.data.api.dto.FeatureToggleDto
import com.evrilin.ui.settings.notification.data.PushNotificationSettingsDto
import com.evrilin.util.Result
import features.FeatureToggleLoader
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ResponseResults
import notifications.NotificationSettingsRepository
import preferences.SessionPreferencesImpl
import source.FlowLoader
import state.Failure
import state.Loading
import state.Success

/**
 * Several suspending lambdas sharing one class; [caseId] selects which body runs.
 */
class CoroutineBody(
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Fixes caseId 9, keeping block in first, pressScope in second and change in third, which is
     * where case 9 reads them.
     */
    constructor(block: suspend (Any?, Any?) -> Any?, pressScope: c0.m1_2, change: f2.s_2) :
        this(block, pressScope, change, 9)

    /**
     * Leaves first and second null, so it fits only bodies that read third and the receiver, such
     * as cases 12, 14, 16 and 25.
     */
    constructor(caseId: Int, third: Any?) : this(null, null, third, caseId)

    /**
     * Fixes caseId 15; case 15 reads the data store from second and the transform from third,
     * matching this placement.
     */
    constructor(dataStore: e5.y_2, transform: suspend (Any?) -> Any?) : this(null, dataStore, transform, 15)

    /**
     * Fixes caseId 10, with the job in second so case 10 can call its u() before running the block
     * held in third.
     */
    constructor(job: ee0.k1_2, block: suspend (Any?) -> Any?) : this(null, job, block, 10)

    /**
     * Fixes caseId 13; the block is taken with no argument, and case 13 reports what it throws as
     * Failure.
     */
    constructor(block: suspend () -> Any?) : this(null, null, block, 13)

    /**
     * Used by case 5 to build its caseId 4 body, and by any case that reads second and third but
     * not first.
     */
    constructor(caseId: Int, second: Any?, third: Any?) : this(null, second, third, caseId)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any caseId outside 0 to 28, including negative values, falls through to the else branch.
        return when (caseId) {
            0 -> {
                (first as e0.i_2).a(second as e0.h_2)
                (third as ee0.t0_2?)?.a()
                // third is cast to a nullable type, so a null third skips its call and the branch
                // still returns Unit.
                Unit
            }
            // Runs second with the receiver as scope and third as its argument; first is not read.
            1 -> {
                (second as a1.k2_2).invoke(receiver as CoroutineScope, third as a1.g1_2)
                Unit
            }
            2 -> {
                val flow = third as Flow<Any?>
                val context = second as CoroutineContext
                val scope = receiver as a1.y1_2
                // With an empty context the flow is collected directly in the calling coroutine;
                // otherwise the context and an a1.k3_2 built from flow and scope are passed to
                // ee0.f0_2.v.
                if (context == EmptyCoroutineContext) {
                    flow.collect(a1.j3_2(scope, 0))
                } else {
                    ee0.f0_2.v(context, a1.k3_2(flow, scope, null, 0))
                }
                Unit
            }
            3 -> {
                val repository = first as NotificationSettingsRepository
                // The API call's result is returned as this body's result instead of Unit.
                repository.api.updatePushNotificationSettings(second as String, third as PushNotificationSettingsDto)
            }
            4 -> {
                val isScrolling = (second as c0.p_2).d
                // The flag is raised before third runs and lowered in finally, so it ends false
                // even when third throws or is cancelled.
                isScrolling.value = true
                try {
                    (third as suspend (Any?) -> Any?).invoke(receiver as c0.s1_2)
                } finally {
                    isScrolling.value = false
                }
                Unit
            }
            5 -> {
                val scrollableState = first as c0.p_2
                val mutex = scrollableState.c
                val scrollScope = scrollableState.b
                val priority = second as a0.q1_2
                // Wraps third in a caseId 4 body with scrollableState as second, so the flag at
                // scrollableState.d stays true exactly while third runs under the given priority
                // and mutex.
                val body = CoroutineBody(4, scrollableState, third)
                ee0.c0_2.c(a0.t1_2(priority, mutex, body, scrollScope, null))
                Unit
            }
            // Cases 6 and 7 share a shape: receiver and third are packed into an a0.u_2 tagged 7
            // or 8 and handed to second.
            6 -> {
                (second as c0.j0_2).invoke(a0.u_2(7, receiver as u0.x_2, third as c0.p0_2))
                Unit
            }
            7 -> {
                (second as c0.j0_2).invoke(a0.u_2(8, receiver as c0.n2_2, third as c0.p2))
                Unit
            }
            8 -> {
                val state = second as c0.p2
                // state.j is assigned before third runs, so third always sees the current receiver
                // stored there.
                state.j = receiver as c0.s1_2
                (third as suspend (Any?) -> Any?).invoke(state.k)
                Unit
            }
            9 -> {
                // The position read from change is wrapped in t1.b_2 and passed to block together
                // with pressScope.
                val position = (third as f2.s_2).c
                (first as suspend (Any?, Any?) -> Any?).invoke(second as c0.m1_2, t1.b_2(position))
                Unit
            }
            10 -> {
                val scope = receiver as CoroutineScope
                (second as ee0.k1_2).u()
                (third as suspend (Any?) -> Any?).invoke(scope)
                Unit
            }
            11 -> {
                // Builds a flow from first and the map in second, then collects it into a
                // collector made from third.
                val flow = androidx.compose.runtime.d_2.l(a1.f2_2(14, first as i0.z_2, second as Map<*, *>))
                flow.collect(c10.c_2(third as a1.l1_2, 0))
                Unit
            }
            12 -> {
                val collector = receiver as FlowCollector<Any?>
                // Loading is always emitted first. Success and Failure are checked independently,
                // so the sequence after Loading depends on both isSuccess and exceptionOrNull of
                // this Result type; a successful call whose toggle has enabled true gives Loading,
                // then Success(true).
                collector.emit(Loading)
                val result = ResponseResults.toResult((third as FeatureToggleLoader).api.getFeatureToggle())
                if (result.isSuccess) {
                    val value = result.value as FeatureToggleDto
                    collector.emit(Success(value.enabled))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    collector.emit(Failure(error))
                }
                Unit
            }
            13 -> {
                val collector = receiver as FlowCollector<Any?>
                collector.emit(Loading)
                val result: Result<*>
                // CancellationException is rethrown so cancellation of the collector propagates
                // instead of being reported; any other throwable is emitted as Failure and the
                // branch returns before the result checks run.
                try {
                    result = (third as suspend () -> Any?).invoke() as Result<*>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    collector.emit(Failure(e))
                    return Unit
                }
                if (result.isSuccess) {
                    // Emits the raw value, unlike case 12, which unwraps a field before emitting.
                    collector.emit(Success(result.value))
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    collector.emit(Failure(error))
                }
                Unit
            }
            14 -> {
                val dataStore = third as e5.y_2
                val collector = receiver as FlowCollector<Any?>
                // The current state is read once through ee0.f0_2.v on the data store's scope
                // context. A b_2 state has its value emitted first, a v0_2 state has its stored
                // throwable rethrown, a j0_2 state ends the branch without emitting, an e1_2 state
                // raises IllegalStateException, and every other state goes straight to the update
                // stream.
                val state = ee0.f0_2.v(dataStore.c.coroutineContext, e5.k_2(dataStore, null, 2)) as e5.d1_2
                when (state) {
                    is e5.b_2 -> collector.emit(state.b)
                    is e5.e1_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is e5.v0_2 -> throw state.b
                    is e5.j0_2 -> return Unit
                    else -> {}
                }
                // The update stream merges a fresh read with the store's update source, filters,
                // maps using the state read above, wraps the result and attaches a completion
                // step, then forwards every element into the collector.
                val updates = dataStore.h.a
                val readFlow = e5.k_2(dataStore, null, 0)
                val merged = dt.o_2(readFlow, updates)
                val filterLambda = a1.h2_2(2, null, 1)
                val filtered = a50.j0_2(merged, filterLambda, 16)
                val stateLambda = a50.w_2(9, state, null)
                val mapped = dt.o_2(filtered, stateLambda, 3)
                val wrapped = cw.k_2(mapped, 3)
                val completion = e5.l(dataStore, null)
                val dataFlow = he0.q_2(wrapped, completion)
                he0.a2_2.q(collector, dataFlow)
                Unit
            }
            15 -> {
                val dataStore = second as e5.y_2
                val scope = receiver as CoroutineScope
                // The ack is created before the message is queued, and the branch returns ack.n()
                // only after the send and the consumer start.
                val ack = ee0.f0_2.b()
                val currentState = dataStore.h.b()
                val update = e5.m0_2(third as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
                val actor = dataStore.l
                val sendResult = actor.c.i(update)
                // A send result of type m_2 throws its stored cause, or a
                // ClosedSendChannelException when that cause is null; an n_2 result fails the
                // check with IllegalStateException.
                if (sendResult is ge0.m_2) {
                    throw sendResult.a ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(sendResult !is ge0.n_2)
                // only the first pending message starts the consumer
                if ((actor.d.a as AtomicInteger).getAndIncrement() == 0) {
                    // Worked example: with the counter at 0 this call starts the consumer and
                    // leaves it at 1; a second send sees 1, only raises it to 2, and starts
                    // nothing.
                    ee0.f0_2.q(actor.a, null, null, a0.b_2(20, actor, null), 3)
                }
                ack.n()
            }
            16 -> {
                val scope = receiver as ge0.u_2
                val file = third as File
                val observer = a0.u_2(11, file, scope)
                // A file with no parent directory throws NullPointerException here.
                val parentFile = file.parentFile!!
                // The canonical path keys the watcher map, so different spellings of one directory
                // share one watcher.
                val path = parentFile.canonicalFile.path
                // The map lookup, insertion and observer add run under one lock, so two callers
                // cannot create separate watchers for the same path.
                synchronized(e5.u0_2.b) {
                    val watchers = e5.u0_2.c
                    var watcher = watchers.get(path)
                    if (watcher == null) {
                        watcher = e5.u0_2(path)
                        watchers.put(path, watcher)
                    }
                    val fileWatcher = watcher as e5.u0_2
                    fileWatcher.a.add(observer)
                    // startWatching runs only when the set grows to exactly one observer, that is,
                    // for the first observer of a watcher.
                    if (fileWatcher.a.size == 1) {
                        fileWatcher.startWatching()
                    }
                }
                // The unregister action captures the same path and observer, so it can remove this
                // observer from the watcher registered above.
                val unregister = e5.t0_2(0, path, observer)
                (scope as ge0.t_2).d.k(Unit)
                ge0.s_2.a(scope, a0.a_2(unregister, 21))
                Unit
            }
            17 -> {
                // Only a strictly newer id acts: with lastId 5, id 7 stores 7 and calls i0.z_2.l
                // with 0, while id 5 or a null item does nothing.
                val item = ub0.e_2.v0(first as er.a_2) as ds.b_2?
                if (item != null) {
                    val id = item.a
                    val listState = second as i0.z_2
                    val lastId = third as a1.l1_2
                    if (id > (lastId.value as Number).toLong()) {
                        lastId.value = id
                        i0.z_2.l(listState, 0)
                    }
                }
                Unit
            }
            18 -> {
                val collector = receiver as FlowCollector<Any?>
                // Loading is emitted before the work is handed to ee0.c0_2.c, which receives the
                // collector for any later emissions.
                collector.emit(Loading)
                ee0.c0_2.c(a1.l3_2(second as d80.c_2, third as fv.i_2, collector, null))
                Unit
            }
            19 -> {
                // runCatching catches every throwable from k(third); a failure becomes an m_2
                // holding the exception, a success becomes Unit, and either is wrapped in ge0.o_2
                // and returned.
                val result = runCatching { (second as ge0.x_2).k(third) }
                ge0.o_2(if (result.isFailure) ge0.m_2(result.exceptionOrNull()) else Unit)
            }
            20 -> {
                val repository = second as FbAuthRepository
                val preferences = repository.preferences
                // The stored push token is read before the request so it is sent with the auth
                // data.
                val pushToken = (preferences as SessionPreferencesImpl).store.getString("push_token")
                val params = third as FbAuthParams
                val result = ResponseResults.toResult(
                    repository.api.fbAuth("android", FbAuthDataDto(params.accessToken, params.userId, pushToken, params.deviceId))
                )
                if (result.isSuccess) {
                    val data = (result.value as FbAuthResponseDto).data
                    // The sync time is the current time only when a push token was sent; otherwise
                    // 0 is stored.
                    val pushTokenSyncTime = if (pushToken != null) System.currentTimeMillis() else 0L
                    val editor = preferences as SessionPreferencesImpl
                    // All session writes share one transaction: an Exception during the writes
                    // aborts and rethrows, so neither the commit nor onLoggedIn runs. Missing
                    // registration source fields are stored as empty strings.
                    editor.beginTransaction()
                    val store = editor.store
                    try {
                        store.putString("token", data.token)
                        store.putString("my_id", data.credentials.myId)
                        store.putString("server_url", data.credentials.serverUrl)
                        store.putString("ws_token", data.credentials.wsToken)
                        store.putString("timestamp", data.credentials.timestamp)
                        store.putString("my_channel", data.credentials.userChannel)
                        store.putString("registration_source_device", data.registrationSource?.device ?: "")
                        store.putString("registration_source_os", data.registrationSource?.os ?: "")
                        store.putString("registration_source_platform", data.registrationSource?.platform ?: "")
                        store.putLong(pushTokenSyncTime, "push_token_sync")
                    } catch (e: Exception) {
                        editor.abortTransaction()
                        throw e
                    }
                    editor.commitTransaction()
                    // The login observer is notified only after the commit succeeds, and the auth
                    // result is returned whether or not it succeeded.
                    repository.loginObserver.onLoggedIn()
                }
                result
            }
            // Passes the Uri and InputEvent from second and third to first's a.e.
            21 -> {
                (first as h6.a_2).a.e(second as Uri, third as InputEvent)
                Unit
            }
            22 -> {
                // Case 22 produces the channel from the receiver scope as is; case 28 first adds
                // the flow's own a to the scope's context.
                val channel = (third as ie0.d_2).g(receiver as CoroutineScope)
                he0.a2_2.r(second as FlowCollector<Any?>, channel, true)
                Unit
            }
            23 -> {
                ((first as ie0.j_2).e as suspend (Any?, Any?) -> Any?).invoke(second as FlowCollector<Any?>, third)
                Unit
            }
            24 -> {
                (second as he0.n_2).invoke(receiver as CoroutineScope, third as FlowCollector<Any?>)
                Unit
            }
            25 -> {
                val collector = receiver as FlowCollector<Any?>
                val dataSource = (third as FlowLoader).repository.dataSource
                // The flow itself is produced by running a90.q0_2 on the data source's dispatcher,
                // then forwarded element by element into the collector.
                val flow = ee0.f0_2.v(dataSource.dispatcher, a90.q0_2(22, dataSource, null)) as Flow<Any?>
                he0.a2_2.q(collector, flow)
                Unit
            }
            26 -> {
                val swipeState = first as k0.w_2
                val isAnimating = swipeState.j
                try {
                    // swipeState.k becomes true only if the call returns normally, while the
                    // finally block lowers isAnimating on every exit.
                    z.d_2.c(swipeState.p, 0.0f, second as z.z_2, k0.t_2(third as x1.b_2, swipeState, 1), 4)
                    swipeState.k.value = true
                } finally {
                    isAnimating.value = false
                }
                Unit
            }
            27 -> {
                val database = second as l6.v_2
                val connection = receiver as l6.k0_2
                // When connection.a() is false, database.h().a() runs before the statement block,
                // and a full WAL checkpoint, VACUUM and the tracker call run after it.
                if (!connection.a()) {
                    database.h().a()
                }
                // The table names from third are run through the connection's d in IMMEDIATE mode.
                connection.d(l6.j0_2.IMMEDIATE, iv.d_2(third as Array<String>, null))
                if (!connection.a()) {
                    d2.c_2.n(connection, "PRAGMA wal_checkpoint(FULL)")
                    d2.c_2.n(connection, "VACUUM")
                    val tracker = database.h()
                    tracker.b.e(tracker.e, tracker.f)
                }
                Unit
            }
            28 -> {
                val scope = receiver as CoroutineScope
                val flow: ie0.d_2 = third as le0.c_2
                val channel = flow.g(je0.c_2(scope.coroutineContext + flow.a))
                he0.a2_2.r(second as FlowCollector<Any?>, channel, true)
                Unit
            }
            else -> {
                val node = first as m0.f_2
                val contentNode = node.o
                val boundsProvider = m0.d_2(node, second as l2.j1_2, third as a0.p_2)
                val bounds = boundsProvider.invoke() as t1.c_2?
                if (bounds != null && !contentNode.O0(bounds, contentNode.w)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = c0.h_2(boundsProvider, continuation)
                        val queue = contentNode.s
                        val requests = queue.a
                        // Bounds are read again inside the suspension; if they are now null the
                        // continuation resumes at once and nothing is queued.
                        val currentBounds = boundsProvider.invoke() as t1.c_2?
                        if (currentBounds == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is registered before the request is added,
                            // so a cancelled caller is handed to a0.u_2 with the queue and
                            // request.
                            continuation.invokeOnCancellation(a0.u_2(6, queue, request))
                            // walk pending requests from newest to oldest to find where this one fits
                            insert@ do {
                                // For each pending request with non-null bounds, if
                                // currentBounds.e(existing) equals currentBounds the new request
                                // goes right after it and the walk stops. If the union differs
                                // from existing, every request from the end down to that index is
                                // cancelled. With three pending requests where index 2 matches,
                                // the new one lands at index 3.
                                val range = 0 until requests.c
                                val firstIndex = range.first
                                var index = range.last
                                if (firstIndex <= index) {
                                    while (true) {
                                        val existing = (requests.a[index] as c0.h_2).a.invoke() as t1.c_2?
                                        if (existing != null) {
                                            val union = currentBounds.e(existing)
                                            if (union == currentBounds) {
                                                requests.a(index + 1, request)
                                                break@insert
                                            }
                                            if (union != existing) {
                                                val interrupted = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var cancelIndex = requests.c - 1
                                                if (index <= cancelIndex) {
                                                    while (true) {
                                                        (requests.a[cancelIndex] as c0.h_2).b.cancel(interrupted)
                                                        if (cancelIndex == index) {
                                                            break
                                                        }
                                                        cancelIndex--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == firstIndex) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached only when no pending request matched, including an empty
                                // queue, so the request is placed at index 0.
                                requests.a(0, request)
                            } while (false)
                            // P0 is called only while contentNode.x is false, after the request
                            // has been queued.
                            if (!contentNode.x) {
                                contentNode.P0()
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
