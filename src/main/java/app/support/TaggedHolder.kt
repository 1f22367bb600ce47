/*
 * Adapts one untyped payload object to many callback roles, including a FIDO2 registration binder
 * call, pointer-change building, snap decay, paging, DASH time-offset loading, menu tab selection,
 * UPC-A barcode writing and window insets. Each method casts payload to the single type its role
 * needs, so a holder must only be used for the role matching what it was constructed with, or the
 * cast throws. The kind chosen at construction picks a default payload in the single-int
 * constructor and picks the insets branch. The only mutable shared state is payload, which
 * constructors set and transitionFor may replace lazily.
 */
package app.support

import actions.PendingAction

import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import androidx.compose.ui.platform.AndroidComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import animation.DecaySpec
import animation.Transitions

import barcode.BarcodeWriter

import app.memory.CacheKey
import app.memory.ImageValue2
import app.memory.PageCache

import callbacks.RegisterCallback

import checks.Preconditions

import collection.LongMap

import com.google.android.gms.common.internal.a_2
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.internal.measurement.f4
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evrilin.R
import com.evrilin.ui.conversation.flow.SelectFlowFragment
import com.evrilin.ui.main.MainScreenTab

import config.ConfigSource

import coordinator.ChildParams

import dash.TimeOffsetCallback

import app.di.AppComponent
import app.di.ViewModelFactories

import diagnostics.Diagnostics

import ean.Ean13Writer

import fido.Fido2Client
import fido.Fido2Service

import app.messaging.FlowChunk
import app.messaging.NoLimit

import formats.FormatNames

import gestures.ScrollHandle

import holder.SomeHolder

import imaging.Picture

import input.PointerBatch

import app.menu.InsetsListener
import insets.InsetsState

import java.io.IOException
import java.util.ConcurrentModificationException
import java.util.EnumMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import listeners.ListenerAdapter

import loading.LoadCallback
import loading.LoadTask
import loading.RetryAction
import loading.TaskLoader

import mapping.Mapper

import matrix.BitGrid

import app.main.navigation.MainViewModel
import navigation.TabSelectionListener

import nodes.Subject

import options.MenuCallback
import options.MenuModel

import app.pagination.PagingCallback

import pointer.PointerChange
import pointer.PointerSample
import pointer.PointerSnapshot

import remote.RemoteInvocation

import scheduling.Clock

import snapping.SnapAnimations
import snapping.SnapApproach
import snapping.SnapContinuation
import snapping.SnapResult

import storage.TypedSharedPrefs
import storage.WeakCache

import app.dispatch5.TaggedValue

import tasks.CancelListener
import tasks.SuccessListener
import tasks.TaskSource

import timing.Timestamped

import transitions.DefaultTransition
import app.image.transition.NoTransition
import transitions.Transition
import transitions.TransitionProvider

/**
 * Payload is deliberately typed Any? so one class can serve every interface listed; kind is read
 * only by the single-int constructor and onApplyWindowInsets.
 */
class TaggedHolder(var payload: Any?, val kind: Int) : InsetsListener, MenuCallback, PagingCallback, SuccessListener,
    SnapApproach, TransitionProvider, BarcodeWriter, LoadCallback, Mapper, RemoteInvocation, PageCache {

    override fun getSize(): Long {
        return 0L
    }

    // Default payload for the given kind
    constructor(kind: Int) : this(null, kind) {
        // Delegation runs first with a null payload, then this replaces it; for example kind 22
        // gets the LongMap that buildState casts payload to, and an unlisted kind such as 5 gets
        // an empty HashSet.
        payload = when (kind) {
            17 -> Ean13Writer(0)
            22 -> LongMap(null)
            24 -> LinkedHashMap<Any?, Any?>()
            else -> HashSet<Any?>()
        }
    }

    companion object {
        /**
         * Volatile so a holder written to instance on one thread is visible to readers on other
         * threads without locking.
         */
        @Volatile
        var instance: TaggedHolder? = null
    }

    /**
     * The flag is not stored, so this yields a null payload with only kind set.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The pointer batch becomes the payload under kind 8, and the holder registers itself on value
     * through a ListenerAdapter tagged 1.
     */
    constructor(value: TaggedValue, batch: PointerBatch) : this(batch, 8) {
        value.register(ListenerAdapter(this, 1))
    }

    constructor(source: ConfigSource) : this(source, 28)

    /**
     * Only second is kept as payload; first is dropped.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(second, kind)

    // Sends the creation options to the remote service
    override fun accept(client: Any, source: Any) {
        val gmsClient: a_2 = client as Fido2Client
        val completion = source as TaskSource
        val callback = RegisterCallback(completion)
        val service = gmsClient.t() as Fido2Service
        val options: Parcelable = payload as PublicKeyCredentialCreationOptions
        // Follows the binder layout of interface token, callback binder, a 1 marking a non-null
        // Parcelable, then the options; the remote side reads fields in this order.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(callback)
        parcel.writeInt(1)
        options.writeToParcel(parcel, 0)
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a blocking two-way call; readException rethrows
            // any exception the service wrote into the reply.
            service.remote.transact(1, parcel, reply, 0)
            reply.readException()
        } finally {
            // Both parcels are recycled in finally so they return to the pool even when the
            // transaction or readException throws.
            parcel.recycle()
            reply.recycle()
        }
    }

    override fun put(key: CacheKey, value: Picture, replacedEntries: Map<*, *>, evictedEntries: Long) {
        (payload as WeakCache).put(key, value, replacedEntries, evictedEntries)
    }

    override fun loadMore() {
        val input = payload as SelectFlowFragment
        input.viewModel.loadNextPage()
    }

    /**
     * State 5 never touches payload; any other state creates one DefaultTransition on first use
     * and returns that same instance afterwards, so payload must be null or a DefaultTransition
     * here.
     */
    override fun transitionFor(state: Int): Transition {
        if (state == 5) return NoTransition
        if (payload as DefaultTransition? == null) {
            payload = DefaultTransition()
        }
        return payload as DefaultTransition
    }

    fun reset(prefs: TypedSharedPrefs) {
        val holder = payload as SomeHolder
        // Prefs are set before the queued actions run so each action sees the new prefs.
        holder.prefs = prefs
        for (pendingAction in holder.actions as LinkedList<*>) {
            (pendingAction as PendingAction).execute()
        }
        (holder.actions as LinkedList<*>).clear()
        holder.pending = null
    }

    override fun contains(key: CacheKey): Boolean {
        return false
    }

    override fun clear() {}

    /**
     * Pairs each sample with its previous state from payload, then updates payload so the next
     * batch sees this one as previous. Example: pointer 3 pressed at uptime 100 has no old state,
     * so its previous uptime is 100 and previousDown is false; released at 116 in the next batch,
     * its previous uptime is 100 and previousDown is true.
     */
    fun buildState(batch: PointerBatch, view: AndroidComposeView): f4 {
        val oldStates = payload as LongMap
        val newMessageStates = batch.samples as List<*>
        val newStates = LongMap(newMessageStates.size)
        var i = 0

        val size = newMessageStates.size
        while (true) {
            // An empty batch returns at once with an empty map.
            if (i >= size) {
                return f4(newStates, batch)
            }

            val ms = newMessageStates[i] as PointerSample
            val key = ms.id
            val oldState = oldStates.get(key) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored snapshot reuses its current uptime and position as previous
            // values and counts as not previously down.
            if (oldState == null) {
                previousUptime = ms.uptime
                previousPosition = ms.position
                previousDown = false
            } else {
                previousUptime = oldState.uptime
                previousDown = oldState.down
                previousPosition = view.F(oldState.positionOnScreen)
            }

            newStates.store(
                PointerChange(
                    ms.id, ms.uptime, ms.position, ms.down, ms.pressure, previousUptime, previousPosition,
                    previousDown, ms.type, ms.historical, ms.scrollDelta, ms.originalPosition
                ),
                ms.id
            )
            // The snapshot table is updated only after the change was built from the old entry;
            // only pressed pointers are kept, so a released pointer starts fresh next time.
            val down = ms.down
            if (down) {
                oldStates.store(PointerSnapshot(ms.uptime, ms.positionOnScreen, down), key)
            } else {
                oldStates.remove(key)
            }
            i++
        }
    }

    override fun snap(
        scope: ScrollHandle, offset: Float, velocity: Float,
        onStep: (Float) -> Unit, continuation: SnapContinuation
    ): Any? {
        // Decay starts from value 0 at the fling velocity, using the DecaySpec held in payload.
        val result = SnapAnimations.animateDecay(
            scope, offset, Transitions.stateOf(0.0f, velocity, 28), payload as DecaySpec, onStep, continuation
        )
        // The suspension marker is passed through unchanged so the coroutine resumes via
        // continuation; only a completed call yields a SnapResult.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as SnapResult
    }

    override fun verify(size: Long) {}

    override fun canLoadMore(): Boolean {
        val input = payload as SelectFlowFragment
        // Returns false only when the current chunk's limiter is NoLimit; a null pageState or data
        // gives null, which is not NoLimit, so loading more is allowed.
        return (input.viewModel.pageState?.data as FlowChunk?)?.limiter != NoLimit
    }

    override fun onLoadCompleted(
        task: LoadTask,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
    }

    override fun resolveTimeOffset(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val event = payload as TimeOffsetCallback
        var go = false
        // The flag is read under Diagnostics.lock so the check sees a consistent value across
        // threads.
        synchronized(Diagnostics.lock) {
            go = Diagnostics.initialized
        }
        if (go) {
            event.onResolved()
            return
        }
        // On the uninitialized path a fresh IOException is built for the log, and the source
        // reprocesses the manifest with true, the same recovery as onLoadError.
        val ioException = IOException(ConcurrentModificationException())
        val response = event.source
        Diagnostics.logError("DashMediaSource", "Failed to resolve time offset.", ioException)
        response.processManifest(true)
    }

    override fun onLoadError(
        task: LoadTask,
        error: IOException,
        errorCount: Int
    ): RetryAction {
        val event = payload as TimeOffsetCallback
        val ioException = error
        val response = event.source
        Diagnostics.logError("DashMediaSource", "Failed to resolve time offset.", ioException)
        response.processManifest(true)
        // Never retries, whatever errorCount is, so the first failure ends the load.
        return TaskLoader.DONT_RETRY
    }

    override fun apply(t: Any?): Any? {
        // The cast only checks the payload type; the time comes from the static Clock.useNanoTime
        // flag.
        payload as Clock
        // Both sources give milliseconds: nanoTime 5000000000 becomes 5000; nanoTime counts from
        // an arbitrary origin, so those values are only comparable with each other.
        val time = if (!Clock.useNanoTime) System.currentTimeMillis() else System.nanoTime() / 1000000L
        return Timestamped(t, time)
    }

    override fun onSuccess(result: Any?) {
        val details = payload as CancelListener
        // The success result is ignored and the payload's cancel callback runs instead.
        details.onCanceled()
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val input = payload as BottomNavigationView
        val event = input.e

        if (event != null) {
            val fragment = (event as TabSelectionListener).fragment
            val viewModel = fragment.viewModelLazy.value as MainViewModel
            // Any id outside the four navigation items falls back to HOME.
            val tab = when (item.itemId) {
                R.id.navigation_home -> MainScreenTab.HOME
                R.id.navigation_live_chat -> MainScreenTab.LIVE_CHAT
                R.id.navigation_audience -> MainScreenTab.AUDIENCE
                R.id.navigation_automations -> MainScreenTab.AUTOMATIONS
                else -> MainScreenTab.HOME
            }

            viewModel.selectedTab.post(tab)
        }

        // Always false, whether or not a tab was posted.
        return false
    }

    override fun onCloseMenu(menu: MenuModel) {}

    override fun createWriter(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid? {
        return if (format == 15) {
            val writer = payload as Ean13Writer
            // A leading 0 is added before delegating, so 11 digits such as 12345678901 become
            // 012345678901.
            writer.createWriter("0$contents", 8, hints)
        } else {
            // Every format other than 15 goes to Preconditions.fail; null is returned only if that
            // call returns.
            Preconditions.fail("Can only encode UPC-A, but got " + FormatNames.nameOf(format))
            null
        }
    }

    override fun get2(key: CacheKey): ImageValue2? {
        return null
    }

    // Kind 2 wraps a CoordinatorLayout, every other kind an AppBarLayout
    override fun onApplyWindowInsets(insets: InsetsState, view: View): InsetsState {
        return when (kind) {
            2 -> {
                val layout = payload as CoordinatorLayout
                var current = insets
                // Work runs only when the incoming insets differ from layout.n, so repeated equal
                // insets skip the relayout.
                if (layout.n != current) {
                    layout.n = current
                    val hasTopInset = current.topInset() > 0
                    layout.o = hasTopInset
                    // The layout is skipped for drawing only when there is neither a positive top
                    // inset nor a background.
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    if (!current.impl.isConsumed()) {
                        val childCount = layout.childCount
                        // Children that fit system windows get the insets in child order through
                        // their behavior, each seeing what the previous one left, and the loop
                        // stops once they are consumed.
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            if (child.fitsSystemWindows) {
                                val behavior = (child.layoutParams as ChildParams).behavior
                                if (behavior != null) {
                                    current = behavior.applyInsets(layout, child, current)
                                    if (current.impl.isConsumed()) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    layout.requestLayout()
                }

                current
            }
            else -> {
                val layout = payload as AppBarLayout
                // A layout that does not fit system windows always stores null, so after the first
                // call nothing changes.
                val lastInsets = if (layout.fitsSystemWindows) insets else null

                if (layout.g != lastInsets) {
                    layout.g = lastInsets
                    layout.setWillNotDraw(!(layout.v != null && layout.topInset > 0))
                    layout.requestLayout()
                }

                // This branch returns the incoming insets unchanged.
                insets
            }
        }
    }

    fun createAdapter(): ViewModelFactories {
        val details = payload as AppComponent
        // A new ViewModelFactories is built on every call.
        return ViewModelFactories(details)
    }

    fun checkSubject() {
        // Its only effect is a cast that throws when payload is null or not a Subject.
        payload as Subject
    }

}
