/*
 * Bundles thirty suspend bodies behind one function type: invoke picks the argument source from
 * caseId and then hands it to one private body, which casts firstArg, secondArg or the call
 * argument to the types it expects. A caseId paired with the wrong arguments fails with a
 * ClassCastException at the first cast. The bodies collect flows into collectors or producer
 * scopes, react to account-connection results in a view model, parse fetched settings, run a daily
 * rating-prompt check and drain a message channel. Nothing is kept between calls except what the
 * cast arguments themselves hold.
 */
package app.coroutine

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import api.error.BadRequest
import app.channels.events.SnackbarAction
import app.common.singleton.StateTransitionDebouncer
import app.datasource.InternalDataSourceEntry
import app.flow.ops.RatingPromptChecker
import app.flow.ops.ReminderChoice
import app.flow.ops.ResultLoader
import app.inbox.SessionPrefs
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.messaging.Success
import app.ui.misc.EditSequencesViewModel
import billing.PurchaseEvents
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.textResource
import com.evrilin.domain.entity.ChatEntity
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.util.Result
import fensalia.accounts.Accounts
import fensalia.accounts.BindInstagramRequest
import fensalia.accounts.ConnectInstagramMultiAccountViewModel
import factory.PageRepository
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

// Several suspend lambdas merged into one class; caseId selects the body that runs.
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda(
    private val caseId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so a case listed in invoke as reading firstArg sees null here; for
     * example, case 4 then takes its c() branch.
     */
    constructor(caseId: Int, secondArg: Any?) : this(caseId, null, secondArg)

    /**
     * Fixes caseId to 18, storing the function as firstArg and the data as secondArg, which is the
     * layout case_18_update reads.
     */
    constructor(function: suspend (Any?) -> Any?, data: e5.b_2) : this(18, function, data)

    override suspend fun invoke(value: Any?): Any? {
        // Bodies built around a stored first argument ignore the call argument.
        val first = when (caseId) {
            // For these fourteen cases the call argument is discarded. Every other case, including
            // any caseId outside 0..29, works on the value passed to invoke.
            0, 1, 2, 4, 8, 9, 10, 11, 12, 13, 16, 18, 20, 25 -> firstArg
            else -> value
        }
        // Most bodies return Unit. Cases 13, 16, 18 and 27 instead return the result of the call
        // they wrap. Any caseId not matched below, negative ones included, falls through to case
        // 29.
        return when (caseId) {
            0 -> case_0_emitInteraction(first)
            1 -> case_1_emitInteraction(first)
            2 -> case_2_collectIntoProducer(first)
            3 -> case_3_invokeInScope(first)
            4 -> case_4_toggleSheet(first)
            5 -> case_5_instagramConnection(first)
            6 -> case_6_receiveWhileLaunched(first)
            7 -> case_7_processEvents(first)
            8 -> case_8_userInputScroll(first)
            9 -> case_9_joinThenRun(first)
            10 -> case_10_firebaseSessionsStart(first)
            11 -> case_11_appForegrounded(first)
            12 -> case_12_debouncer(first)
            13 -> case_13_purchaseEvents(first)
            14 -> case_14_emitResult(first)
            15 -> case_15_onSuccess(first)
            16 -> case_16_collectInteractions(first)
            17 -> case_17_runMigrations(first)
            18 -> case_18_update(first)
            19 -> case_19_handleUpdate(first)
            // Case 20 needs nothing from the call; it reads only secondArg.
            20 -> case_20_consumeMessages()
            21 -> case_21_settingsFetched(first)
            22 -> case_22_updateChat(first)
            23 -> case_23_ratingPrompt(first)
            24 -> case_24_loadResult(first)
            25 -> case_25_loadUri(first)
            26 -> case_26_collectIntoProducer(first)
            27 -> case_27_networkResponse(first)
            28 -> case_28_collectTo(first)
            else -> case_29_flowCollect(first)
        }
    }

    private suspend fun case_0_emitInteraction(first: Any?): Any? {
        (first as e0.i_2).a(secondArg as e0.f_2)
        return Unit
    }

    private suspend fun case_1_emitInteraction(first: Any?): Any? {
        (first as e0.i_2).a(secondArg as e0.g_2)
        return Unit
    }

    private suspend fun case_2_collectIntoProducer(first: Any?): Any? {
        (first as Flow<Any?>).collect(androidx.lifecycle.j_2(secondArg as ProducerScope<Any?>))
        return Unit
    }

    private suspend fun case_3_invokeInScope(first: Any?): Any? {
        // The lambda is stored, and the scope arrives at call time. The lambda's own result is
        // dropped in favour of Unit.
        val lambda = secondArg as suspend (CoroutineScope) -> Any?
        lambda.invoke(first as CoroutineScope)
        return Unit
    }

    private suspend fun case_4_toggleSheet(first: Any?): Any? {
        val sheetState = secondArg as w0.y4_2
        // Any non-null value selects b(), and only null selects c(). The value itself is never
        // inspected.
        if (first != null) {
            sheetState.b()
        } else {
            sheetState.c()
        }
        return Unit
    }

    private suspend fun case_5_instagramConnection(first: Any?): Any? {
        val vm = secondArg as ConnectInstagramMultiAccountViewModel
        val gate = vm.authState
        val pair = first as Pair<*, *>
        val request = pair.first as BindInstagramRequest
        // NoContent marks the request's business id as connecting. Success hands the connection to
        // the view model. Error either restarts account selection or resets the state and shows a
        // snackbar.
        return when (val event = pair.second as AcceptInviteEvent) {
            NoContent -> {
                val bizId = request.igBusinessId
                // When the state is not Accounts, the event is ignored and the state is left
                // unchanged.
                val st = gate.value as? Accounts ?: return Unit
                gate.value = st.copyWithConnectingId(bizId)
                Unit
            }
            is Success -> {
                val conn = event.value as InstagramConnectionBo
                vm.connectInstagram(conn)
                Unit
            }
            is Error -> {
                val failure = event.throwable
                // These three titles only re-emit account selection. They return before the
                // connecting id is cleared and before any snackbar is shown. tryEmit's boolean
                // result is not checked.
                if (failure is BadRequest) {
                    when (failure.info?.spec?.title) {
                        "auth_state_missing", "invalid_state", "user_id_mismatch" -> {
                            vm.accountSelectionFlow.tryEmit(Unit)
                            return Unit
                        }
                    }
                }
                // Every other failure, including a BadRequest with another title or none, clears
                // the connecting id and reports the generic error.
                val cur = gate.value
                val st = if (cur is Accounts) cur else null
                if (st != null) gate.value = st.copyWithConnectingId(null)
                val text: TextValue.Resource = textResource(R.string.connect_ig_select_account_error_generic)
                vm.uiActions.dispatch(SnackbarAction(text))
                Unit
            }
        }
    }

    private suspend fun case_6_receiveWhileLaunched(first: Any?): Any? {
        // The helper job is launched before the receive so that it runs while this coroutine
        // waits.
        val job = (first as CoroutineScope).launch(
            block = c0.b1_2(2, null, 0) as suspend CoroutineScope.() -> Unit,
        )
        try {
            return (secondArg as ReceiveChannel<Any?>).receive() as c0.z0_2
        } finally {
            // The finally cancels the helper when one element arrives and also when receive
            // throws, so the job never outlives this body.
            job.cancel(null)
        }
    }

    private suspend fun case_7_processEvents(first: Any?): Any? {
        val handler = secondArg as c0.i1_2
        val scope = first as CoroutineScope
        try {
            // The loop ends only on cancellation or on an exception from receive; handler.g is
            // reset in every case.
            while (scope.coroutineContext.isActive) {
                val event = handler.e.receive() as c0.z0_2
                val first = handler.d.a0(c0.y0_2.a)
                val second = handler.d.a0(c0.y0_2.b)
                c0.i1_2.b(handler, handler.a, event, first, second)
            }
        } finally {
            handler.g = null
        }
        return Unit
    }

    private suspend fun case_8_userInputScroll(first: Any?): Any? {
        val lambda = secondArg as Function2<Any?, kotlin.coroutines.Continuation<Unit>, Any?>
        (first as c0.p2).f(a0.q1_2.UserInput, lambda)
        return Unit
    }

    private suspend fun case_9_joinThenRun(first: Any?): Any? {
        (first as Job).join()
        (secondArg as c0.m1_2).c()
        return Unit
    }

    private suspend fun case_10_firebaseSessionsStart(first: Any?): Any? {
        val sessions = first as cl.o_2
        val settings = sessions.b
        val subscribers = (dl.c_2.a.b() as Map<*, *>).values
        // Returns early unless at least one subscriber's a.a() is true; settings are then not
        // touched.
        if (subscribers.none { (it as jj.i_2).a.a() }) {
            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            return Unit
        }
        settings.b()
        // Takes the first non-null of two sources and defaults to true. For example, null and then
        // false gives false; null and null gives true.
        val enabled = settings.a.a() ?: settings.b.a() ?: true
        if (!enabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            val app = sessions.a
            val listener = cg0.t0_2(2)
            app.a()
            // The listener is registered only when sessions are enabled.
            app.j.add(listener)
        }
        return Unit
    }

    private suspend fun case_11_appForegrounded(first: Any?): Any? {
        val owner = secondArg as cl.j0_2
        val ref = first as cl.e1_2
        try {
            ref.e.a(cl.c1_2(ref, null, 1))
            return Unit
        } catch (exc: Exception) {
            Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + exc.message)
            // When ref.e(owner) is false, the failure is only logged.
            if (!ref.e(owner)) {
                return Unit
            }
            val details = ref.b.a(owner.a)
            ref.h = cl.j0_2.a(owner, details, null, null, 4)
            val store = ref.c
            CoroutineScope(store.e).launch(
                block = c0.e0_2(store, details, null) as suspend CoroutineScope.() -> Unit,
            )
            cl.e1_2.a(ref, details.a, cl.b1_2.FALLBACK)
            return Unit
        }
    }

    private suspend fun case_12_debouncer(first: Any?): Any? {
        val deb = first as StateTransitionDebouncer
        // If the coroutine is cancelled during the delay, neither the timestamp nor the action is
        // applied. uptimeMillis excludes deep sleep.
        delay(deb.delayMillis)
        val action = secondArg as () -> Unit
        deb.lastShownAt = SystemClock.uptimeMillis()
        action.invoke()
        return Unit
    }

    private suspend fun case_13_purchaseEvents(first: Any?): Any? =
        (first as PurchaseEvents).collect(cl.z0_2(secondArg as PageRepository, 1))

    private suspend fun case_14_emitResult(first: Any?): Any? {
        val col = first as FlowCollector<Any?>
        val outcome: Any = try {
            val value = (secondArg as suspend () -> Any?).invoke()
            // The emit is outside the try. An exception it throws goes to the caller.
            Success(value)
        } catch (failure: Throwable) {
            // Rethrowing cancellation keeps it from being wrapped as an Error result and emitted
            // as data.
            if (failure is CancellationException) throw failure
            Error(failure)
        }
        col.emit(outcome)
        return Unit
    }

    private suspend fun case_15_onSuccess(first: Any?): Any? {
        // Events other than Success are dropped without calling fn.
        val event = first as AcceptInviteEvent
        if (event is Success) {
            val fn = secondArg as suspend (Any?) -> Any?
            fn(event.value)
        }
        return Unit
    }

    private suspend fun case_16_collectInteractions(first: Any?): Any? {
        val list = ArrayList<Any?>()
        return (first as e0.i_2).a.collect(a90.h0_2(3, list, secondArg as a1.l1_2))
    }

    private suspend fun case_17_runMigrations(first: Any?): Any? {
        e5.d_2.a(secondArg as List<*>, first as e5.k0_2)
        return Unit
    }

    private suspend fun case_18_update(first: Any?): Any? {
        val lambda = first as suspend (Any?) -> Any?
        return lambda.invoke((secondArg as e5.b_2).b)
    }

    private suspend fun case_19_handleUpdate(first: Any?): Any? {
        e5.y_2.c(secondArg as e5.y_2, first as e5.m0_2)
        return Unit
    }

    private suspend fun case_20_consumeMessages(): Any? {
        val actor = secondArg as e5.z0_2
        // The counter must be positive on entry. Each loop consumes one message, then decrements.
        // Starting at 3 with no concurrent increments gives three messages. An increment made
        // meanwhile adds one more pass before the counter reaches 0.
        check((actor.d.a as AtomicInteger).get() > 0)
        do {
            // The cancellation check happens before each receive, so a cancelled scope stops the
            // loop between messages.
            actor.a.coroutineContext.ensureActive()
            val consume = actor.b
            consume.invoke(actor.c.receive())
        } while ((actor.d.a as AtomicInteger).decrementAndGet() != 0)
        return Unit
    }

    private suspend fun case_21_settingsFetched(first: Any?): Any? {
        val fetcher = secondArg as fl.c_2
        val blob = first as JSONObject
        Log.d("FirebaseSessions", "Fetched settings: $blob")
        var samplingRate: Double? = null
        var sessionTimeoutSeconds: Int? = null
        var sessionsEnabled: Boolean? = null
        var cacheDuration: Int? = null

        if (blob.has("app_quality")) {
            val appQuality = blob.get("app_quality") as JSONObject

            // Keys are read in this order. A JSONException keeps the values already read and skips
            // the rest, and missing values are stored as null.
            try {
                if (appQuality.has("sessions_enabled")) {
                    sessionsEnabled = appQuality.get("sessions_enabled") as Boolean
                }
                if (appQuality.has("sampling_rate")) {
                    samplingRate = appQuality.get("sampling_rate") as Double
                }
                if (appQuality.has("session_timeout_seconds")) {
                    sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int
                }
                if (appQuality.has("cache_duration")) {
                    cacheDuration = appQuality.get("cache_duration") as Int
                }
            } catch (exc: JSONException) {
                Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", exc)
            }
        }

        val cache = fetcher.e
        // An absent cache_duration falls back to fl.c_2.g. If app_quality itself is absent, a
        // record with only the lifetime and stamp set is still written.
        val lifetime = cacheDuration ?: fl.c_2.g
        val stamp = (fetcher.a as cl.k1_2).a().c
        cache.c(fl.h_2(sessionsEnabled, samplingRate, sessionTimeoutSeconds, lifetime, stamp))
        return Unit
    }

    private suspend fun case_22_updateChat(first: Any?): Any? {
        val chat = first as ChatEntity
        val repository = (secondArg as EditSequencesViewModel).repository
        repository.update(chat)
        return Unit
    }

    private suspend fun case_23_ratingPrompt(first: Any?): Any? {
        val col = first as FlowCollector<Any?>
        // Emits one choice and then waits a day, forever. The loop ends only when the collector's
        // coroutine is cancelled at emit or delay.
        while (true) {
            val checker = secondArg as RatingPromptChecker
            val now = System.currentTimeMillis()
            val prefs = checker.prefs as SessionPrefs
            val remindStore = prefs.store
            val store = prefs.store
            // 86400000 ms is one day.
            val remindLaterTs = remindStore.getLong("rating_remind_later_ts")
            var choice = ReminderChoice.NO
            // A remind-later timestamp alone decides the result. Inside its window the choice is
            // NO, and none of the other checks run.
            if (remindLaterTs > 0L) {
                // Integer division counts whole days. For example, 7.9 days gives 7, which is not
                // > 7, so REMIND needs at least eight full days.
                if ((now - remindLaterTs) / 86400000L > 7L) {
                    choice = ReminderChoice.REMIND
                }
            } else {
                val crashTs = store.readLong("crash_ts")
                // YES requires that each recorded event is old enough: a crash more than 7 days
                // ago, a dismissal more than 30 days ago, a successful rating more than 90 days
                // ago and a "no thanks" more than 90 days ago. A value <= 0 counts as never
                // recorded.
                if ((crashTs <= 0L || (now - crashTs) / 86400000L > 7L) &&
                    (store.getLong("rating_dismissed_ts") <= 0L ||
                        (now - store.getLong("rating_dismissed_ts")) / 86400000L > 30L)
                ) {
                    val ratedTs = store.getLong("rate_successfully_ts")
                    if (ratedTs <= 0L || (now - ratedTs) / 86400000L > 90L) {
                        val noThanksTs = store.getLong("rating_no_thanks_ts")
                        if (noThanksTs <= 0L || (now - noThanksTs) / 86400000L > 90L) {
                            val list = prefs.openTimestamps()
                            // At least ten open timestamps are needed, with last minus first under
                            // four whole days. For example, ten opens spanning 3.5 days give 3
                            // after division and qualify.
                            if (list.size >= 10 &&
                                ((list.last() as Number).toLong() - (list.first() as Number).toLong()) / 86400000L <= 3L
                            ) {
                                choice = ReminderChoice.YES
                            }
                        }
                    }
                }
            }
            col.emit(choice)
            delay(86400000L)
        }
    }

    private suspend fun case_24_loadResult(first: Any?): Any? {
        val col = first as FlowCollector<Any?>
        val loader = secondArg as ResultLoader
        // Only the load runs on the loader's dispatcher. withContext returns first, so the emit
        // happens in the collector's own context, as flows require.
        val result = withContext(loader.dispatcher) { loader.load() } as Result<*>
        col.emit(result)
        return Unit
    }

    private suspend fun case_25_loadUri(first: Any?): Any? {
        val source = (first as InternalDataSourceEntry).source
        val uri = secondArg as Uri
        source.load(uri)
        return Unit
    }

    private suspend fun case_26_collectIntoProducer(first: Any?): Any? {
        val flow = secondArg as Flow<Any?>
        // Mirrors case 2 with the roles swapped: the flow is stored, and the producer scope
        // arrives at call time.
        flow.collect(cl.z0_2(first as ProducerScope<Any?>, 3))
        return Unit
    }

    private suspend fun case_27_networkResponse(first: Any?): Any? {
        val executor = secondArg as i8.o_2
        val raw = first as i8.s_2
        // A null body raises IllegalStateException with this message before any parsing.
        val payload = checkNotNull(raw.e) { "body == null" }
        val parsed = i8.o_2.b(executor, payload) as b8.q_2
        val mimeType = i8.o_2.f(executor.a, raw.d.a())
        // The result always carries the NETWORK tag, together with the parsed body and the mime
        // type derived from raw.d.
        return d8.i_2(parsed, mimeType, b8.h_2.NETWORK)
    }

    private suspend fun case_28_collectTo(first: Any?): Any? {
        (secondArg as ie0.d_2).d(first as ProducerScope<Any?>)
        return Unit
    }

    private suspend fun case_29_flowCollect(first: Any?): Any? {
        (secondArg as ie0.e_2).h(first as FlowCollector<Any?>)
        return Unit
    }
}
