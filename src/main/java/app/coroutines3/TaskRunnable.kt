/*
 * Defers a set of small unrelated actions behind a single Runnable type: each instance carries a
 * kind number and two untyped payloads, and run() picks a branch by kind and casts first and
 * second to the types that branch expects. The two payloads are only read when run() is called, so
 * whatever creates the task decides which thread or executor runs the branch. Several branches
 * first check ErrorReporter2.disabledClasses for a class and skip all work when it is listed;
 * otherwise they report any Throwable to ErrorReporter2 under that class instead of letting it
 * escape. The longest branch handles one incoming RTSP message for an RtspClient, either matching
 * a response to a pending request or answering a request from the server. Payloads of the wrong
 * type for a kind fail with a ClassCastException at run time.
 */
package app.coroutines3

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.webkit.WebView
import androidx.credentials.exceptions.ClearCredentialUnknownException
import app.analytics.event.RequestSink
import app.collections2.AppUtils
import app.compose.image.PrefsHolder
import app.credentials.TaskCompletionSource
import app.database.TypedHolder
import app.events.AnalyticsLogger
import app.events.AppEventType
import app.events.EventLogGate
import app.platform.ValueObservers
import app.request.AnalyticsSdk
import app.request.TokenProvider
import app.ui.actions2.ListenerEvent
import app.util3.EventBridge
import app.util3.EventData
import app.util4.EventBatchState
import app.util6.ListenerSet
import app.workdb.MediaChunk
import async.Dispatcher
import async.ResumableTask
import cancellation.CredentialResult
import cancellation.ResultCallback
import checks.Preconditions
import collections.ListUtils
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.material.datepicker.g_2
import com.google.firebase.messaging.v_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.evrilin.R
import com.microsoft.clarity.f.N
import com.microsoft.clarity.f.q_2
import com.microsoft.clarity.g.K
import com.microsoft.clarity.g.m_2
import work.constraints.ConstraintMonitor
import crashguard.ErrorReporter2
import dates.DateInputWatcher
import dates.DateUtils
import headers.HeaderBuilder
import immutable.ArrayFixedList
import immutable.FixedList
import immutable.FixedListBuilder
import immutable.FixedMap
import indexing.ExtraEventSender
import indexing.IndexingJob
import indexing.IndexingJobScheduler
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.jvm.internal.Ref
import links.UriHandler
import media.Guards
import media.MediaUtil
import messages.MessageHolder
import params.ParamSender
import perfmetrics.AppState
import perfmetrics.TraceMetricBuilder
import progress.ProgressTracker
import progress.ProgressUpdate
import reports.TraceSession
import requests.PendingRequest
import rtsp.KeepAliveTask
import rtsp.RangeHolder
import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspParser
import rtsp.RtspRequestInfo
import rtsp.SdpParser
import rtsp.TrackTimingParser
import samples.SampleEvent
import scheduling.Priority
import text.TextJoiner
import tracks.MediaTrackRegistry
import tracks.StartToken
import transport.BackendRequest
import transport.TraceRegistry

/**
 * The meaning of first and second depends entirely on kind; kinds 0 to 28 are handled by number
 * and every other value falls into the final branch, which expects a TaskCompletionSource and a
 * CredentialResult.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val command = first as Runnable
                val executor = second as QueueingExecutor
                // scheduleNext sits in finally so the executor moves on to its next queued command
                // even when this command throws; without it one failing command would stall the
                // queue.
                try { command.run() } finally { executor.scheduleNext() }
            }
            1 -> {
                val responseCode = first as Int
                val transformed = second as List<Nothing>
                // Re-queues a batch only when the response code is not a success code but is a
                // retry code; a code in both lists, or in neither, leaves the batch dropped.
                if (!ListUtils.contains(EventBatchState.successCodes, responseCode) &&
                    ListUtils.contains(EventBatchState.retryCodes, responseCode)) {
                    // pendingCount caps the retries: while it is 0 to 4 the events go back to the
                    // front of the queue and the count goes up, and at 5 the whole queue is
                    // cleared and the count resets to 0.
                    if (EventBatchState.pendingCount >= 5) {
                        EventBatchState.transformedEvents().clear()
                        EventBatchState.pendingCount = 0
                    } else {
                        // Inserting at index 0 puts the failed events ahead of any events queued
                        // since, so they are sent first on the next attempt.
                        EventBatchState.transformedEvents().addAll(0, transformed)
                        EventBatchState.pendingCount++
                    }
                }
            }
            2 -> {
                val handler = first as UriHandler
                val uri = second as android.net.Uri
                // The loading flag is cleared before load is called, so load sees the handler as
                // idle.
                handler.loading = false
                handler.load(uri)
            }
            3 -> {
                val p = first as PendingRequest
                (p.sink as RequestSink).deliver(p.key as String, second as List<Nothing>)
            }
            4 -> {
                val holder = first as PrefsHolder
                val context = second as Context?
                if (holder.prefs == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    holder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            5 -> {
                val eventName = first as String
                val eventPayload = second as Bundle
                if (!ErrorReporter2.disabledClasses.contains(ExtraEventSender::class.java)) {
                    try {
                        val sdk = AnalyticsSdk.getContext()
                        EventBridge(sdk, null).logEvent(eventPayload, eventName)
                    } catch (th: Throwable) {
                        ErrorReporter2.report(ExtraEventSender::class.java, th)
                    }
                }
            }
            6 -> {
                val scheduler = first as IndexingJobScheduler
                val job = second as IndexingJob
                if (!ErrorReporter2.disabledClasses.contains(IndexingJobScheduler::class.java)) {
                    try {
                        try {
                            // Cancelling the previous timer keeps at most one indexing timer
                            // running per scheduler, and clearing previousDigest makes the next
                            // digest comparison count as a change.
                            scheduler.timer?.cancel()
                            scheduler.previousDigest = null
                            val timer = Timer()
                            // The job runs at once and then every 1000 ms on the timer's own
                            // thread.
                            timer.scheduleAtFixedRate(job, 0L, 1000L)
                            scheduler.timer = timer
                        } catch (e: Exception) {
                            Log.e(IndexingJobScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th: Throwable) {
                        ErrorReporter2.report(IndexingJobScheduler::class.java, th)
                    }
                }
            }
            7 -> {
                val key = first as String
                val indexingScheduler = second as IndexingJobScheduler
                if (!ErrorReporter2.disabledClasses.contains(IndexingJobScheduler::class.java)) {
                    try {
                        val bytes = key.toByteArray(Charsets.UTF_8)
                        // md5 collects the lowercase hex of the digest, two characters per byte
                        // with the high nibble first; it becomes null if the platform has no MD5
                        // implementation.
                        var md5: String? = ""
                        try {
                            val digest = MessageDigest.getInstance("MD5")
                            digest.update(bytes)
                            for (b in digest.digest()) {
                                // The mask after the shift undoes the sign extension of a negative
                                // byte: for byte -1, toInt gives -1, shr 4 gives -1, and and 0xF
                                // gives 15, so the characters are "f" and "f".
                                md5 += Integer.toHexString((b.toInt() shr 4) and 0xF)
                                md5 += Integer.toHexString(b.toInt() and 0xF)
                            }
                        } catch (e: NoSuchAlgorithmException) {
                            md5 = null
                        }
                        val tokenValue = TokenProvider.getCurrentToken()
                        // An upload happens when the digest of key differs from previousDigest, or
                        // whenever no digest could be computed, so a missing MD5 always uploads.
                        val tokenChanged = md5 == null || md5 != indexingScheduler.previousDigest
                        if (tokenChanged) {
                            val tag = IndexingJobScheduler.TAG
                            val token = g4_2.k(key, tokenValue, AnalyticsSdk.getAppId())
                            indexingScheduler.upload(token, md5)
                        }
                    } catch (th: Throwable) {
                        ErrorReporter2.report(IndexingJobScheduler::class.java, th)
                    }
                }
            }
            8 -> {
                val listener = first as TypedHolder
                val lines = second as FixedList<*>
                val emptyHeaders = FixedMap.EMPTY
                val client = listener.second as RtspClient
                val messageSender = client.messageSender
                val pendingRequests = client.pendingRequests
                val statusLinePattern = RtspParser.STATUS_LINE_PATTERN
                // lines holds one RTSP message already split into lines: a start line, header
                // lines, an empty line, then the body. A start line matching the status pattern
                // marks a response; any other start line is treated as a request from the server.
                if (statusLinePattern.matcher(lines[0] as CharSequence).matches()) {
                    // Status line: a response to one of the client's requests
                    val matcher = statusLinePattern.matcher(lines[0] as CharSequence)
                    Guards.checkArgument(matcher.matches())
                    val statusCode = Integer.parseInt(matcher.group(1)!!)
                    val separatorIndex = lines.indexOf("")
                    Guards.checkArgument(separatorIndex > 0)
                    val headerLines = lines.subList(1, separatorIndex)
                    val headerBuilder = HeaderBuilder(6)
                    headerBuilder.addAll(headerLines)
                    val headers = RtspHeaders(headerBuilder)
                    val body = TextJoiner(RtspParser.CRLF, 4).join(lines.subList(separatorIndex + 1, lines.size))
                    val cseq = Integer.parseInt(headers.get("CSeq")!!)
                    val sessionListener = client.sessionListener
                    // Responses are matched to requests by CSeq; a response whose CSeq has no
                    // pending request is ignored, and a matched request is removed so a duplicate
                    // response is also ignored.
                    val request = pendingRequests.get(cseq) as RtspRequestInfo?
                    if (request != null) {
                        pendingRequests.remove(cseq)
                        val method = request.method
                        try {
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    if (statusCode != 461) {
                                        // Any status other than 200, 401, 461, 301 and 302 is
                                        // reported as a playback error named by the request method
                                        // and the status code.
                                        if (statusCode != 301 && statusCode != 302) {
                                            val message = RtspParser.methodName(method) + " " + statusCode
                                            RtspClient.reportError(client, RtspPlaybackException(message))
                                        } else {
                                            // A redirect resets the state to 0 unless it is -1,
                                            // then re-sends a method-2 request to the new URI with
                                            // the user info taken from the Location value.
                                            if (client.state != -1) {
                                                client.state = 0
                                            }
                                            val location = headers.get("Location")
                                            if (location == null) {
                                                sessionListener.onSessionFailed("Redirection without new location.", null)
                                            } else {
                                                val uri = Uri.parse(location)
                                                client.uri = RtspParser.stripUserInfo(uri)
                                                client.userInfo = RtspParser.parseUserInfo(uri)
                                                messageSender.send(
                                                    messageSender.buildRequest(2, client.sessionId, emptyHeaders, client.uri)
                                                )
                                            }
                                        }
                                    } else {
                                        val message = RtspParser.methodName(method) + " " + statusCode
                                        val transport = request.headers.get("Transport")!!
                                        RtspClient.reportError(
                                            client,
                                            if (method == 10 && !transport.contains("TCP")) {
                                                RtspUdpUnsupportedTransportException(message)
                                            } else {
                                                RtspPlaybackException(message)
                                            }
                                        )
                                    }
                                } else if (client.userInfo != null && !client.authRequested) {
                                    val authHeaders = headers.all.valuesOf(RtspHeaders.normalize("WWW-Authenticate"))
                                    if (authHeaders.isEmpty()) {
                                        throw ParserException.b("Missing WWW-Authenticate header in a 401 response.", null)
                                    }
                                    // Each WWW-Authenticate value is parsed in turn and stored;
                                    // the loop stops at the first one with scheme 2, otherwise the
                                    // last value parsed stays in client.authInfo.
                                    for (i in 0 until authHeaders.size) {
                                        val authInfo = RtspParser.parseAuthHeader(authHeaders[i] as String)
                                        client.authInfo = authInfo
                                        if (authInfo.scheme == 2) break
                                    }
                                    // retryLast re-sends the last request, now able to use the
                                    // stored authInfo.
                                    messageSender.retryLast()
                                    client.authRequested = true
                                } else {
                                    val message = RtspParser.methodName(method) + " " + statusCode
                                    RtspClient.reportError(client, RtspPlaybackException(message))
                                }
                            } else {
                                when (method) {
                                    // Successful responses to these methods need no further action
                                    // here.
                                    1, 3, 7, 8, 9, 11, 12 -> {}
                                    2 -> listener.onDescribeResponse(TypedHolder(20, headers, SdpParser.parse(body)))
                                    4 -> {
                                        val publicMethods = FixedList.copyOf(RtspParser.parseMethods(headers.get("Public")))
                                        if (client.keepAliveTask == null) {
                                            // An empty Public list is taken as no restriction;
                                            // only a non-empty list that lacks method 2 fails the
                                            // session. Nothing is sent when a keep-alive task
                                            // already exists.
                                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                                sessionListener.onSessionFailed("DESCRIBE not supported.", null)
                                            } else {
                                                messageSender.send(
                                                    messageSender.buildRequest(2, client.sessionId, emptyHeaders, client.uri)
                                                )
                                            }
                                        }
                                    }
                                    5 -> listener.onPauseResponse()
                                    6 -> {
                                        val range = headers.get("Range")
                                        // With no Range header the default timing is used; the
                                        // RTP-Info track timings fall back to an empty list when
                                        // the header is missing or cannot be parsed.
                                        val timing = if (range == null) RangeHolder.DEFAULT else RangeHolder.parse(range)
                                        val trackTimings = try {
                                            val rtpInfo = headers.get("RTP-Info")
                                            if (rtpInfo == null) {
                                                ArrayFixedList.EMPTY
                                            } else {
                                                TrackTimingParser.parse(client.uri, rtpInfo)
                                            }
                                        } catch (e: ParserException) {
                                            ArrayFixedList.EMPTY
                                        }
                                        val trackTimingList = FixedList.copyOf(trackTimings)
                                        val state = client.state
                                        // A play response is only valid in state 1 or 2; the check
                                        // throws otherwise, and the state then becomes 2.
                                        Guards.checkState(state == 1 || state == 2)
                                        client.state = 2
                                        // The keep-alive task is created once per client and first
                                        // posted 30000 ms later; the running flag keeps it from
                                        // being posted twice.
                                        if (client.keepAliveTask == null) {
                                            val keepAlive = KeepAliveTask(client)
                                            client.keepAliveTask = keepAlive
                                            if (!keepAlive.running) {
                                                keepAlive.running = true
                                                keepAlive.handler.postDelayed(keepAlive, 30000L)
                                            }
                                        }
                                        client.pendingSeekPositionUs = -9223372036854775807L
                                        // The start time from Range is in milliseconds and is
                                        // converted to microseconds for the playback listener.
                                        client.playbackListener.onPlayStarted(
                                            MediaUtil.msToUs(timing.startTimeMs),
                                            trackTimingList
                                        )
                                    }
                                    10 -> {
                                        val session = headers.get("Session")
                                        val transport = headers.get("Transport")
                                        if (session == null || transport == null) {
                                            // Both headers are mandatory; a missing one is thrown
                                            // as a ParserException, which the catch below turns
                                            // into a playback error.
                                            throw ParserException.b("Missing mandatory session or transport header", null)
                                        }
                                        val sessionHeader = RtspParser.parseSession(session)
                                        Guards.checkState(client.state != -1)
                                        // After a successful method-10 response the state moves to
                                        // 1 and the server's session id is kept for later requests
                                        // before the next track is set up.
                                        client.state = 1
                                        client.sessionId = sessionHeader.id
                                        client.setupNextTrack()
                                    }
                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (e: ParserException) {
                            RtspClient.reportError(client, RtspPlaybackException(e))
                        } catch (e: IllegalArgumentException) {
                            RtspClient.reportError(client, RtspPlaybackException(e))
                        }
                    }
                } else {
                    // Request line: the server sent a request, answered with 405
                    val matcher = RtspParser.REQUEST_LINE_PATTERN.matcher(lines[0] as CharSequence)
                    Guards.checkArgument(matcher.matches())
                    // The method and URI of the server's request are parsed only so that a
                    // malformed start line fails here; the results, like the joined body below,
                    // are not used.
                    RtspParser.parseMethod(matcher.group(1)!!)
                    Uri.parse(matcher.group(2)!!)
                    val separatorIndex = lines.indexOf("")
                    Guards.checkArgument(separatorIndex > 0)
                    val headerLines = lines.subList(1, separatorIndex)
                    val headerBuilder = HeaderBuilder(6)
                    headerBuilder.addAll(headerLines)
                    val headers = RtspHeaders(headerBuilder)
                    TextJoiner(RtspParser.CRLF, 4).join(lines.subList(separatorIndex + 1, lines.size))
                    val cseq = Integer.parseInt(headers.get("CSeq")!!)
                    val owner = messageSender.extra as RtspClient
                    // The reply reuses the request's CSeq and carries the client's user agent and
                    // session id.
                    val responseHeaders = RtspHeaders(HeaderBuilder(owner.userAgent, owner.sessionId, cseq))
                    // Every request from the server is answered with 405 and an empty body.
                    val response = MessageHolder(405, responseHeaders, "")
                    val responseHeaderSet = response.payload as RtspHeaders
                    val status = response.number
                    Guards.checkArgument(responseHeaderSet.get("CSeq") != null)
                    val builder = FixedListBuilder<String>()
                    // Maps the status code to its reason phrase; a code missing from this table
                    // goes to Preconditions.fail instead of building lines.
                    val reason = when (status) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> null
                    }
                    val responseLines = if (reason == null) {
                        Preconditions.fail()
                        null
                    } else {
                        // The reply is laid out as the status line, one "name: value" line per
                        // header value, an empty line and then the body.
                        builder.add("RTSP/1.0 " + status + " " + reason)
                        val headerValues = responseHeaderSet.all
                        val names = headerValues.map.keys.iterator()
                        while (names.hasNext()) {
                            val name = names.next() as String
                            val values = headerValues.valuesOf(name)
                            for (i in 0 until values.size) {
                                builder.add(String.format(Locale.US, "%s: %s", name, values[i]))
                            }
                        }
                        builder.add("")
                        builder.add(response.extra as String)
                        builder.build()
                    }
                    owner.channel.send(responseLines)
                    // Raises the sender's next CSeq past the one the server used: with number 5
                    // and cseq 7 it becomes 8, while a number already above cseq + 1 is kept.
                    messageSender.number = Math.max(messageSender.number, cseq + 1)
                }
            }
            9 -> {
                val registry = first as MediaTrackRegistry
                val trackData = second as MediaChunk
                // Listeners are notified while holding the registry lock, so listener changes
                // guarded by the same lock cannot happen during the loop.
                synchronized(registry.lock) {
                    for (listener in registry.listeners) {
                        listener.onExecuted(trackData, false)
                    }
                }
            }
            10 -> N.a(first as androidx.lifecycle.i0_2, second as N)
            11 -> q_2.a(first as q_2, second as Function1<*, *>)
            12 -> q_2.a(first as q_2, second as Activity)
            13 -> {
                val scope = first as ResumableTask
                val state = second as Dispatcher
                // Resumes the task on the given dispatcher with Unit as its value.
                scope.resumeOn(state, Unit)
            }
            14 -> {
                val holder = first as v_2
                val token = second as StartToken
                (holder.b as TypedHolder).enqueueStart(token, 3)
            }
            15 -> K.b(first as WebView, second as K)
            16 -> m_2.a(first as m_2, second as Activity)
            17 -> {
                val trace = first as AppStartTrace
                val metric = second as TraceMetricBuilder
                // The metric is built from the builder at run time and passed on with the
                // FOREGROUND_BACKGROUND app state.
                trace.b.c(metric.build() as TraceMetric, AppState.FOREGROUND_BACKGROUND)
            }
            18 -> {
                val observables = first as ValueObservers
                val values = second as LongSparseArray<Any?>
                g4_2.q(observables, values)
            }
            19 -> {
                val listenerSet = first as ListenerSet
                val event = second as ListenerEvent
                if (!ErrorReporter2.disabledClasses.contains(ListenerSet::class.java)) {
                    try {
                        val sendEvent = listenerSet.observers
                        // Dispatching to a copy of the observer list means listeners added or
                        // removed during dispatch do not change the iteration in progress.
                        listenerSet.dispatch(java.util.ArrayList(sendEvent), event)
                    } catch (th: Throwable) {
                        ErrorReporter2.report(ListenerSet::class.java, th)
                    }
                }
            }
            20 -> {
                val traceSession = first as TraceSession
                val doneLatch = second as java.util.concurrent.CountDownLatch
                try {
                    val traceRequest = traceSession.transport.context as BackendRequest
                    val priority = Priority.HIGHEST
                    // The trace request is uploaded with HIGHEST priority; any Exception from the
                    // lookup or upload is swallowed.
                    TraceRegistry.getInstance().uploader.upload(traceRequest.withPriority(priority), 1)
                } catch (e: Exception) {
                }
                // The latch is counted down after the upload attempt even when that attempt threw
                // an Exception, so a thread waiting on it is not left blocked.
                doneLatch.countDown()
            }
            21 -> {
                val monitors = first as List<ConstraintMonitor>
                val sample = second as SampleEvent
                // Each monitor gets the same sample value, in list order.
                for (m in monitors) m.onValueChanged(sample.value)
            }
            22 -> {
                val formatter = first as g_2
                val dateString = second as String
                val inputLayout = formatter.a
                val format = formatter.c
                val context = inputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
                // Spaces in the entered text and in the example date are replaced by non-breaking
                // spaces so each value stays on one line of the error message.
                val twoDigitFormat = String.format(useFormat, dateString.replace(' ', '\u00a0'))
                val exampleFormat = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example),
                    format.format(Date(DateUtils.todayUtc().timeInMillis)).replace(' ', '\u00a0')
                )
                // The error text has three lines: the invalid-format message, the format the user
                // should follow, and today's UTC date formatted as an example.
                inputLayout.error = "$invalidFormat\n$twoDigitFormat\n$exampleFormat"
                (formatter as DateInputWatcher).errorState.error = formatter.textField.error
                formatter.callback.onUpdate()
            }
            23 -> {
                val logger = AnalyticsLogger.instance
                val eventName = first as String
                val data = second as EventData
                val ebr = ErrorReporter2.disabledClasses
                // Two gates apply: the outer check and catch cover converting the event data under
                // EventLogGate, while a failure in the logging call itself is reported under
                // AnalyticsLogger.
                if (!ebr.contains(EventLogGate::class.java)) {
                    try {
                        val payload = AppUtils.toEventList(data)
                        if (!ebr.contains(AnalyticsLogger::class.java)) {
                            try {
                                logger.log(AppEventType.CUSTOM_APP_EVENTS, eventName, payload)
                            } catch (th: Throwable) {
                                ErrorReporter2.report(AnalyticsLogger::class.java, th)
                            }
                        }
                    } catch (th: Throwable) {
                        ErrorReporter2.report(EventLogGate::class.java, th)
                    }
                }
            }
            24 -> {
                val tracker = first as ProgressTracker
                val update = second as ProgressUpdate
                // Passes the current and total values straight to the tracker.
                tracker.update(update.current, update.total)
            }
            // Completes the callback with the value held in the ref at the time this task runs,
            // not when it was created.
            25 -> (first as ResultCallback).complete((second as Ref.ObjectRef<*>).element)
            26 -> {
                val callback = first as ResultCallback
                val exception = second as Exception
                // Only the message of the original exception is kept in the wrapping credential
                // exception.
                callback.complete(ClearCredentialUnknownException(exception.message))
            }
            // Completes the callback with second as it is, whatever its type.
            27 -> (first as ResultCallback).complete(second)
            28 -> {
                val side = first as String
                val data = second as String
                // The data is sent with an empty float array.
                ParamSender.send(side, data, FloatArray(0))
            }
            else -> {
                // Reached for any kind not handled above; the result is handed to the source's
                // callback.
                val owner = first as TaskCompletionSource
                val result = second as CredentialResult
                owner.getCallback().onResult(result)
            }
        }
    }
}
