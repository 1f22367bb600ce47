/*
 * Bundles many small jobs into one Runnable: the tag given at construction picks which job run()
 * performs, and the untyped object is cast to whatever that job expects. Most branches pass the
 * object to a single call. A few carry their own logic: a reference-count release, a font load
 * that reports to a callback, flushing marked values or callback snapshots to a sink, and a
 * content-capture pass that compares the previous and current semantics-node maps. Shared state
 * lives in the passed objects and is guarded by their own locks or monitors. The runnable keeps
 * nothing between runs.
 */
package app.analytics.event

import app.activity.ActivityViewFinder
import app.actions.ConfirmChannelReplaceAction
import app.actions.ServiceHelper
import app.actions.ToolbarIconType
import app.callbacks.ConnectCallbackHolder
import app.capture.ContentCaptureTracker
import app.capture.EventType
import app.capture.PendingEvent
import app.coroutine.cancel.CoroutineScopeHolder
import app.crash.ErrorReporter2
import app.credentials.CredentialSelectorTask
import app.deferred.DeferredTask
import glide.util.GlideNames
import app.executor.DeferredExecutor
import app.flow.FlowHolder
import app.fonts.FontRequestHolder
import app.graphics.TypefaceBuilder
import app.metadata.LimiterMapper
import app.properties.DrawDefaults
import app.properties.DrawTransition
import app.reporting.ReportingTask
import app.requests.PendingRequest
import app.selector.SelectorLauncher
import app.semantics.AccessibilityDelegate
import app.semantics.ClientType
import app.semantics.Composition
import app.pagination.ViewUtilsImpl
import app.tasks.ReleasableHolder
import app.text.RichText
import app.ui.audience.AudienceAdapter
import app.util.ListUtils
import app.viewfilter.ViewFilter
import app.views.ViewFlusher
import app.viewscan.ParamSender
import app.viewscan.ParamStore
import app.viewscan.ViewScanTask
import app.viewscan.ViewScanner
import com.braze.j2_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.ClockFaceView
import com.google.android.material.timepicker.b_2
import com.google.android.material.timepicker.j_2
import com.google.firebase.messaging.v_2
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.main.MainNavigationFragment
import com.evrilin.ui.main.MainScreenTab
import com.microsoft.clarity.e.T
import com.microsoft.clarity.f.N
import com.microsoft.clarity.f.q_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.credentials.exceptions.GetCredentialUnknownException
import android.app.Activity
import android.os.HandlerThread
import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * A tag with no matching case, including any negative value, falls through to the
 * audience-fragment branch. An object of the wrong type for its tag fails with ClassCastException
 * when run() casts it.
 */
class TaskRunnable(val `object`: Any?, val tag: Int) : Runnable {

    /**
     * Releases one pending unit on the holder under its lock, and changes nothing once released is
     * set. The new count decides the outcome: from 2 it drops to 1 and returns; from 1 it reaches
     * 0 and finish() is called while the lock is still held; from 0 it goes to -1 and an
     * IllegalStateException is stored as the failure instead of finishing.
     */
    private fun decrementRefCount() {
        val holder = `object` as ReleasableHolder
        synchronized(holder.lock) {
            if (!holder.released) {
                holder.pendingCount -= 1L
                val remaining = holder.pendingCount
                if (remaining > 0L) {
                    return
                }
                if (remaining < 0L) {
                    val error = IllegalStateException()
                    synchronized(holder.lock) {
                        holder.failure = error
                    }
                    return
                }
                holder.finish()
                return
            }
        }
    }

    /**
     * Loads a font through the holder, reports either the built result or the failure to the
     * holder's callback, and then releases the holder. If no callback is set at the start, nothing
     * is fetched and release() is not called.
     */
    private fun loadMetadata() {
        val helper = `object` as FontRequestHolder
        synchronized(helper.lock) {
            if (helper.callback == null) {
                return
            }
        }

        // Any throw in this block, including the non-zero result code and the null check below, is
        // routed to onFailure in the catch.
        try {
            val result = helper.fetchFont()
            val resultCode = result.resultCode
            if (resultCode == 2) {
                // The lock is only taken and released for this result code.
                synchronized(helper.lock) {}
            }
            // Only result code 0 continues. Code 2, like any other non-zero code, still ends in
            // this exception after the lock step above.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            var indexedTypeface: v_2
            // Two nested trace sections bracket the typeface build and the metadata parse. Each
            // finally closes its own section, so the sections stay balanced even when parsing
            // throws.
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
            try {
                val typeface = TypefaceBuilder.build(helper.context, arrayOf(result), 0)
                val buffer = h5_2.A(helper.context, result.uri)
                // Both the typeface and the buffer must be non-null; if either is missing, the
                // exception below is thrown.
                if (buffer != null && typeface != null) {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    try {
                        val metadata = LimiterMapper.parseMetadata(buffer)
                        indexedTypeface = v_2(typeface, metadata)
                    } finally {
                        Trace.endSection()
                    }
                } else {
                    throw RuntimeException("Unable to open file.")
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock, so a callback cleared since the first
            // check receives nothing, though release() still runs.
            synchronized(helper.lock) {
                val listener = helper.callback
                listener?.onMessage(indexedTypeface)
            }
            helper.release()
        } catch (e: Throwable) {
            synchronized(helper.lock) {
                val listener = helper.callback
                listener?.onFailure(e)
            }
            helper.release()
        }
    }

    override fun run() {
        when (tag) {
            // Sends the marked value at most once per marking. The mark is tested and cleared
            // together under the reference's monitor, so a second run without a new mark writes
            // nothing. Example: with "a1" marked, one run writes "a1" under the key and leaves
            // "a1" in place but unmarked.
            0 -> {
                val req = `object` as PendingRequest
                val flag = req.pendingId as AtomicMarkableReference<String>
                var requestId: String? = null
                var enqueued = false
                synchronized(flag) {
                    if (flag.isMarked) {
                        requestId = flag.reference
                        flag.set(requestId, false)
                        enqueued = true
                    }
                }
                // The write happens after the monitor is released and uses the value captured
                // inside it.
                if (enqueued) {
                    val sink = req.sink as RequestSink
                    sink.writeValue(req.key as String, requestId)
                }
            }

            1 -> {
                // The queued reference is cleared first. The callback map is then copied only
                // while callbacksRef is marked. The copy is a new HashMap taken under the
                // callbacks' own monitor and wrapped read-only, so later changes to entries do not
                // reach what the sink receives. The mark is then cleared while the same reference
                // is kept.
                val holder = `object` as ConnectCallbackHolder
                (holder.queued as AtomicReference<Any?>).set(null)
                var map: Map<*, *>? = null
                synchronized(holder) {
                    if ((holder.callbacksRef as AtomicMarkableReference<*>).isMarked) {
                        val callbacks = (holder.callbacksRef as AtomicMarkableReference<*>).reference as MetaConnectCallbacks
                        synchronized(callbacks) {
                            map = Collections.unmodifiableMap(HashMap(callbacks.entries))
                        }
                        (holder.callbacksRef as AtomicMarkableReference<Any?>).set((holder.callbacksRef as AtomicMarkableReference<*>).reference, false)
                    }
                }
                // As in tag 0, the write runs outside both monitors and only when a snapshot was
                // taken.
                if (map != null) {
                    val req = (holder.request as PendingRequest)
                    val sink = req.sink as RequestSink
                    sink.writeMap(req.key as String, map!!, holder.isInternal)
                }
            }

            2 -> {
                // The flag is reset even when the stored event turns out to be some other action;
                // in that case only the message is passed to j2_2.b. The !! throws if no event is
                // stored.
                val view = `object` as AndroidComposeView
                view.P0 = false
                val event = view.J0
                if (event!!.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    view.G(event)
                } else {
                    j2_2.b("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }

            3 -> {
                // Both calls run inside their own trace sections. semanticsCheckScheduled is reset
                // only after both return, so a throw from either leaves it true.
                val owner = `object` as AccessibilityDelegate
                Trace.beginSection("measureAndLayout")
                try {
                    owner.view.s(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                owner.semanticsCheckScheduled = false
            }

            4 -> loadMetadata()

            5 -> {
                // A null object is accepted here and leads to no call.
                val scope = `object` as CoroutineScopeHolder?
                scope?.clear(null)
            }

            6 -> {
                val call = `object` as T
                T.a(call)
            }

            7 -> {
                // The task is skipped outright once its class is listed in crashingClasses. Any
                // throw from execute() is passed to the reporter together with that class.
                val task = `object` as ReportingTask
                if (!ErrorReporter2.crashingClasses.contains(ReportingTask::class.java)) {
                    try {
                        task.execute()
                    } catch (th: Throwable) {
                        ErrorReporter2.report(ReportingTask::class.java, th)
                    }
                }
            }

            8 -> {
                val thread = `object` as HandlerThread
                thread.quit()
            }

            9 -> {
                val binder = `object` as N
                N.a(binder)
            }

            10 -> {
                val state = `object` as q_2
                q_2.b(state)
            }

            11 -> {
                val helper = (`object` as b_2).y
                if (helper is j_2) {
                    helper.d()
                }
            }

            12 -> (`object` as ClockFaceView).o()

            13 -> (`object` as ViewFlusher).flush()

            14 -> (`object` as CarouselLayoutManager).t0()

            15 -> {
                // Runs only when capture is enabled; otherwise nothing here changes, including
                // changesPending. The pass has three steps in a fixed order: report nodes that
                // vanished, report text changes against the stored snapshots, then replace those
                // snapshots with the current ones. Clearing previousNodes must come after the text
                // pass, because that pass reads each node's old Composition from it.
                val host = `object` as ContentCaptureTracker
                if (host.isCaptureEnabled()) {
                    val owner = host.view
                    owner.s(true)
                    val positions = host.previousNodes
                    val activeIds = positions.keys
                    val group = positions.metadata
                    // With fewer than two metadata words, groupCount is negative and the walk is
                    // skipped. The last group examined is index groupCount, so a metadata array of
                    // 3 words yields groups 0 and 1.
                    val groupCount = group.size - 2
                    // Walks the occupied slots of the map, eight metadata bytes per group.
                    if (groupCount >= 0) {
                        var index = 0
                        while (true) {
                            var word = group[index]
                            // A word that fails this test is skipped without looking at its slots.
                            // Otherwise each of its bytes is tested in turn, starting from the
                            // lowest.
                            if ((((word.inv() shl 7) and word and (-9187201950435737472L)) != (-9187201950435737472L))) {
                                // Trace: before the last group, index - groupCount is negative,
                                // its inverse is non-negative and the shift gives 0, so limit is
                                // 8. At index == groupCount the inverse is -1, the shift gives 1
                                // and limit is 7, which also ends the walk below.
                                val limit = 8 - ((index - groupCount).inv() ushr 31)
                                for (slot in 0 until limit) {
                                    // A low byte under 128 marks an occupied slot. Its entry sits
                                    // at index * 8 + slot; for example, group 2, slot 3 reads
                                    // position 19.
                                    if ((word and 255L) < 128L) {
                                        val activeId = activeIds[(index shl 3) + slot]
                                        // Each id from the previous pass that is absent now queues
                                        // one VIEW_DISAPPEAR event stamped with snapshotTime and
                                        // offers one signal.
                                        if (!host.currentSemanticsNodes().containsKey(activeId)) {
                                            host.pendingEvents.add(PendingEvent(activeId, host.snapshotTime, EventType.VIEW_DISAPPEAR, null))
                                            host.eventSignal.offer(Unit)
                                        }
                                    }
                                    // Shifting moves the next slot's byte into the low position
                                    // for the test above.
                                    word = word shr 8
                                }
                                if (limit != 8) {
                                    break
                                }
                            }
                            if (index == groupCount) {
                                break
                            }
                            index++
                        }
                    }

                    // The subtree update runs between the disappearance check and the text pass,
                    // against the previous root.
                    host.updateSubtree(owner.semanticsOwner.a(), host.previousRoot)
                    val snapshot = host.currentSemanticsNodes()
                    val snapshotIds = snapshot.keys
                    val values = snapshot.metadata
                    val valueCount = values.size - 2
                    // Walks the current nodes with the same slot scheme as above.
                    if (valueCount >= 0) {
                        var index = 0
                        while (true) {
                            var word = values[index]
                            if ((((word.inv() shl 7) and word and (-9187201950435737472L)) != (-9187201950435737472L))) {
                                val limit = 8 - ((index - valueCount).inv() ushr 31)
                                for (slot in 0 until limit) {
                                    if ((word and 255L) < 128L) {
                                        val nodeId = snapshotIds[(index shl 3) + slot]
                                        // A current node with no entry under its own key, or with
                                        // a null node, throws instead of being skipped.
                                        val oldSnap = positions.get(nodeId) as Composition?
                                        val newSnap = snapshot.get(nodeId) as ClientType?
                                        val newNode = newSnap?.node ?: throw GlideNames.throwUnsupported("no value for specified key")
                                        val nodeId2 = newNode.g
                                        val props = newNode.d.a
                                        // A node with no previous snapshot is treated as new. Its
                                        // text is reported whenever the TEXT key is present, with
                                        // no comparison.
                                        if (oldSnap == null) {
                                            val k = props.keys
                                            val group = props.metadata
                                            val groupCount = group.size - 2
                                            if (groupCount >= 0) {
                                                var innerIndex = 0
                                                while (true) {
                                                    var word = group[innerIndex]
                                                    if ((((word.inv() shl 7) and word and (-9187201950435737472L)) != (-9187201950435737472L))) {
                                                        val limit = 8 - ((innerIndex - groupCount).inv() ushr 31)
                                                        for (innerSlot in 0 until limit) {
                                                            if ((word and 255L) < 128L) {
                                                                val key = k[(innerIndex shl 3) + innerSlot]
                                                                // The keys of one property map are distinct, so TEXT
                                                                // matches at most once and each node sends at most
                                                                // one notification per pass.
                                                                if (key as DrawTransition == DrawDefaults.TEXT) {
                                                                    val text = props.get(DrawDefaults.TEXT) as List<RichText>?
                                                                    val full = text?.let { ListUtils.first(it) }.toString()
                                                                    val bridge = host.captureSession
                                                                    // Without a capture session nothing is sent. A
                                                                    // session that cannot produce an id for the node
                                                                    // throws.
                                                                    if (bridge != null) {
                                                                        val vid = bridge.newAutofillId(nodeId2)
                                                                            ?: throw GlideNames.throwUnsupported("Invalid content capture ID")
                                                                        (bridge.session as ContentCaptureSession).notifyViewTextChanged(vid, full)
                                                                    }
                                                                }
                                                            }
                                                            word = word shr 8
                                                        }
                                                        if (limit != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (innerIndex == groupCount) {
                                                        break
                                                    }
                                                    innerIndex++
                                                }
                                            }
                                        } else {
                                            // A node seen before reports text only when the first
                                            // entry differs from the one in its stored config.
                                            // Equal entries, including both being absent, send
                                            // nothing.
                                            val k = props.keys
                                            val group = props.metadata
                                            val groupCount = group.size - 2
                                            if (groupCount >= 0) {
                                                var innerIndex = 0
                                                while (true) {
                                                    var word = group[innerIndex]
                                                    if ((((word.inv() shl 7) and word and (-9187201950435737472L)) != (-9187201950435737472L))) {
                                                        val limit = 8 - ((innerIndex - groupCount).inv() ushr 31)
                                                        for (innerSlot in 0 until limit) {
                                                            if ((word and 255L) < 128L) {
                                                                val key = k[(innerIndex shl 3) + innerSlot]
                                                                if (key as DrawTransition == DrawDefaults.TEXT) {
                                                                    val prevText = (oldSnap.config.a.get(DrawDefaults.TEXT) as List<RichText>?)?.let { ListUtils.first(it) }
                                                                    val nextText = (props.get(DrawDefaults.TEXT) as List<RichText>?)?.let { ListUtils.first(it) }
                                                                    if (prevText != nextText) {
                                                                        val full = nextText.toString()
                                                                        val bridge = host.captureSession
                                                                        if (bridge != null) {
                                                                            val vid = bridge.newAutofillId(nodeId2)
                                                                                ?: throw GlideNames.throwUnsupported("Invalid content capture ID")
                                                                            (bridge.session as ContentCaptureSession).notifyViewTextChanged(vid, full)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            word = word shr 8
                                                        }
                                                        if (limit != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (innerIndex == groupCount) {
                                                        break
                                                    }
                                                    innerIndex++
                                                }
                                            }
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (limit != 8) {
                                    break
                                }
                            }
                            if (index == valueCount) {
                                break
                            }
                            index++
                        }
                    }

                    // The stored map is rebuilt from scratch. Nodes that disappeared drop out, and
                    // every current node gets a fresh Composition built from its node and the
                    // current map.
                    positions.clear()
                    val current = host.currentSemanticsNodes()
                    val newIds = current.keys
                    val newSnaps = current.values
                    val newValues = current.metadata
                    val newValuesCount = newValues.size - 2
                    if (newValuesCount >= 0) {
                        var index = 0
                        while (true) {
                            var word = newValues[index]
                            if ((((word.inv() shl 7) and word and (-9187201950435737472L)) != (-9187201950435737472L))) {
                                val limit = 8 - ((index - newValuesCount).inv() ushr 31)
                                for (slot in 0 until limit) {
                                    if ((word and 255L) < 128L) {
                                        val pos = (index shl 3) + slot
                                        val nodeId = newIds[pos]
                                        val snap = newSnaps[pos] as ClientType
                                        positions.set(nodeId, Composition(snap.node, host.currentSemanticsNodes()))
                                    }
                                    word = word shr 8
                                }
                                if (limit != 8) {
                                    break
                                }
                            }
                            if (index == newValuesCount) {
                                break
                            }
                            index++
                        }
                    }

                    // The root snapshot is replaced and changesPending is cleared only at the end,
                    // so a throw in any earlier step leaves both as they were.
                    host.previousRoot = Composition(owner.semanticsOwner.a(), host.currentSemanticsNodes())
                    host.changesPending = false
                }
            }

            16 -> (`object` as MainNavigationFragment).l(MainScreenTab.LIVE_CHAT)

            17 -> decrementRefCount()

            18 -> FlowHolder.close(`object` as FlowHolder)

            19 -> {
                // Exceptions are swallowed silently; only other Throwables reach the reporter. The
                // branch is skipped once ViewScanTask is listed in crashingClasses.
                val task = `object` as ViewScanTask
                if (!ErrorReporter2.crashingClasses.contains(ViewScanTask::class.java)) {
                    try {
                        val activityRef = task.activityReference
                        val decor: View? = ActivityViewFinder.find(activityRef.get() as Activity?)
                        val act = activityRef.get() as Activity?
                        if (decor != null && act != null) {
                            val views = ViewScanner.collect(decor)
                            for (view in views) {
                                if (!ViewFilter.isHidden(view)) {
                                    val text = ViewScanner.text(view)
                                    // Only visible views whose text has 1 to 300 characters are
                                    // sent. An empty string or one of 301 characters is skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        val store = ParamStore.registry
                                        ParamSender.send(view, decor, act.localClassName)
                                    }
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    } catch (th: Throwable) {
                        ErrorReporter2.report(ViewScanTask::class.java, th)
                    }
                }
            }

            // Tags 20 and 24 both end the request with the same GetCredentialUnknownException,
            // through a completion source and a credential manager respectively.
            20 -> (`object` as CredentialSelectorTask).getCompletionSource()
                .onError(GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))

            21 -> {
                // The same object is wrapped in a DeferredTask with tag 3 and passed to the
                // DeferredExecutor it carries.
                val helper = `object` as v_2
                (helper.d as DeferredExecutor).execute(DeferredTask(helper, 3))
            }

            22 -> ServiceHelper.flush(`object` as ServiceHelper)

            23 -> {
                // The stored value is converted through ToolbarIconType.fromValue before it is
                // submitted to the action's client.
                val action = `object` as ConfirmChannelReplaceAction
                val client = action.client
                val types = ToolbarIconType.INSTANCE
                client.submit(ToolbarIconType.fromValue(action.value))
            }

            24 -> (`object` as SelectorLauncher).getCredentialManager()
                .onError(GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))

            else -> {
                // Reached by every tag outside 0 to 24. It passes the fragment's audience adapter
                // and ALTERNATE to AudienceAdapter.updateState.
                val fragment = `object` as AudienceFragment
                AudienceAdapter.updateState(fragment.audienceAdapter, ViewUtilsImpl.ALTERNATE)
            }
        }
    }
}
