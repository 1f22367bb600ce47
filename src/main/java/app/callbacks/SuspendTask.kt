/*
 * Runs one of twelve coroutine bodies, all behind a single suspend function type, with the body
 * chosen by the integer kind that the constructors fix. Each constructor stores up to five values
 * in fixed slots. invoke casts those slots and its receiver to the types that kind expects, so a
 * caller that pairs a kind with the wrong values gets a ClassCastException. The bodies cover
 * running a state store, drag and tap gestures, per-frame updates, notices, flow combining,
 * text-field sessions and caret reveal, inbox and thread loading, lifecycle-bound collection, and
 * a loader request chain. Kind 0 also touches shared state: the store lock, the global snapshot
 * observers and the live-stores cache.
 */
package app.callbacks

import alerts.NoticeHostHolder
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import animation.FrameUpdate
import bridge.FlowBlocks
import bridge.ViewSessionHost
import chain.RequestChain
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import com.evrilin.ui.filter.data.dto.FilterConditionMapper
import com.evrilin.ui.filter.data.dto.LoadThreadsRequestDto
import com.evrilin.util.Result
import combine.LatestCollector
import flags.Flags
import focus.FocusTarget
import geometry.Bounds
import gesture.DragController
import gesture.DragEndBlock
import gesture.DragNode
import gesture.DragScope
import gesture.DragSettings
import gesture.DragStartBlock
import gesture.Gestures
import gesture.TapGestureBlock
import gesture.TapTracker
import handle.ObserverHandle
import ime.ImeBridge
import ime.InputSession
import ime.SessionHolder
import ime.SessionRequest
import ime.SessionRequestAdapter
import inbox.InboxLoadBlock
import inbox.InboxQuery
import inbox.InboxSource
import inboxdata.InboxData
import input.InputOptions
import input.InputService
import input.InputValue
import input.OffsetMapping
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import layout.TextSpans
import loader.LoadListener
import loader.Loader
import loader.PlaceholderKey
import marker.EndMarker
import app.ui.DismissResult
import notice.NoticeDuration
import ordered.Links
import ordered.OrderedSet
import pointer.PointerScope
import readers.StateReader
import remote.ThreadsRemoteSource
import request.LoadRequest
import reveal.ViewRequester
import runner.ScopedBlock
import size.TargetSize
import snapshot.Snapshots
import tasks.TaskBlocks
import textfield.TextFieldCollector
import textfield.TextFieldSessions
import textfield.TextFieldState
import textfield.TextLayoutHolder
import textfield.TextMeasures
import threads.Options
import threads.ThreadsLoadFailed
import threads.ThreadsLoaded
import timing.TimeWindow
import tracking.SourceItem
import tracking.TrackedItem

// Coroutine bodies selected by [kind]; [captured] holds the bound value for kinds that ignore the invoke argument.
class SuspendTask private constructor(
    private val kind: Int,
    private val captured: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 2. invoke then needs a CoroutineScope receiver, which is passed into the tap
     * block along with these four values.
     */
    constructor(
        pointerScope: PointerScope,
        onPress: suspend (Any?, Any?) -> Any?,
        onTap: (Any?) -> Any?,
        tracker: TapTracker,
    ) : this(2, null, pointerScope, onPress, onTap, tracker)

    /**
     * Builds kind 0 and leaves the first slot null. The receiver must be the CoroutineScope whose
     * job becomes the store's runner job.
     */
    constructor(store: StateStore, block: RunnerBlock, clock: FrameClock) :
        this(0, null, null, store, block, clock)

    /**
     * General form with the kind chosen by the caller. captured has its own slot because kinds 3,
     * 4, 6, 7, 8, 9 and the default branch read it instead of the invoke argument.
     */
    constructor(first: Any?, captured: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, captured, first, second, third, fourth)

    /**
     * Same as the general form with captured set to null, so it suits only kinds that never read
     * captured.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, first, second, third, fourth)

    /**
     * Builds kind 5. The first flow drives output, and the second only feeds the latest value into
     * the transform.
     */
    constructor(
        flow: Flow<*>,
        other: Flow<*>,
        collector: FlowCollector<*>,
        transform: suspend (Any?, Any?) -> Any?,
    ) : this(5, null, flow, other, collector, transform)

    /**
     * Builds kind 8 with the source in captured, first left null, and query, page and collector in
     * the last three slots.
     */
    constructor(source: InboxSource, query: InboxQuery, page: Page, collector: FlowCollector<*>) :
        this(8, source, null, query, page, collector)

    /**
     * Most branches return Unit. Kind 9 returns the api call's result, kind 10 returns what
     * runSession returns, the default branch returns chain.proceed(), and kind 3 never returns
     * normally.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val callingJob = (receiver as CoroutineScope).coroutineContext.job
            val store = second as StateStore
            // Checks run in this order under the store lock: a recorded failure is rethrown, a
            // state at or below ShuttingDown is rejected, and an existing runner job is rejected.
            // A second concurrent start therefore fails with "already running".
            synchronized(store.lock) {
                val failure = store.failure
                if (failure != null) throw failure
                if (store.state.value <= StoreState.ShuttingDown) throw IllegalStateException("Recomposer shut down")
                if (store.runnerJob != null) throw IllegalStateException("Recomposer already running")
                store.runnerJob = callingJob
                store.updateKnownCompositionsLocked()
            }
            val observer = StoreObserver(store, 1)
            // The global snapshot is advanced before the observer is added under the snapshot
            // lock.
            Snapshots.advance(Snapshots.global)
            synchronized(Snapshots.lock) {
                Snapshots.applyObservers = Snapshots.applyObservers + observer
            }
            // Disposing this handle is the first cleanup step in the finally block.
            val handle = ObserverHandle(observer, 10)
            val info = store.info
            // Appends info to the shared ordered set, retrying until the compare-and-set wins.
            do {
                val current = StateStore.liveStoresCache.value
                val table = current.table
                // If info is already present, updated is current, so the loop ends without a
                // compare-and-set. In an empty set, info becomes both first and last, with end
                // markers on both sides. Otherwise the old last's next link points to info, and
                // info's previous link points to the old last. A failed compare-and-set means
                // another thread changed the cache, so the loop reads it again.
                val updated = if (table.containsKey(info)) {
                    current
                } else if (current.isEmpty()) {
                    OrderedSet(info, info, table.put(info, Links(EndMarker.instance, EndMarker.instance)))
                } else {
                    val last = current.last
                    val lastLinks = table.get(last) as Links
                    OrderedSet(
                        current.first,
                        info,
                        table.put(last, Links(lastLinks.previous, info)).put(info, Links(last, EndMarker.instance)),
                    )
                }
            } while (current !== updated && !StateStore.liveStoresCache.compareAndSet(current, updated))
            // The try starts only after registration succeeds, so the finally block undoes work
            // that actually happened.
            try {
                // The list is copied under the lock, but invalidation runs outside it.
                val compositions = synchronized(store.lock) { store.activeCompositions() }
                val size = compositions.size
                for (index in 0 until size) {
                    (compositions[index] as TrackedCompositionImpl).invalidateAll()
                }
                // Suspends until the runner block and every child it starts have finished.
                coroutineScope(ScopedBlock(1, third as RunnerBlock, fourth as FrameClock, null))
            } finally {
                handle.dispose()
                synchronized(store.lock) {
                    // Clears the runner job only if it is still this call's job, so a later
                    // runner's job is never wiped.
                    if (store.runnerJob === callingJob) store.runnerJob = null
                    store.updateKnownCompositionsLocked()
                }
                StoreInfo.remove(store.info)
            }
            Unit
        }
        1 -> {
            val settings = third as DragSettings
            val node = second as DragNode
            val controller = first as DragController
            val scope = receiver as DragScope
            // The resolved node is stored before run, so both the start and end blocks see it.
            controller.current = DragNode.resolve(node, settings)
            val onStart = DragStartBlock(node, fourth as Job, scope, 0)
            val onEnd = DragEndBlock(node, controller, settings, 0)
            controller.run(onStart, onEnd)
            Unit
        }
        2 -> {
            val scope = receiver as CoroutineScope
            val pointerScope = first as PointerScope
            val block = TapGestureBlock(
                scope,
                second as suspend (Any?, Any?) -> Any?,
                third as (Any?) -> Any?,
                fourth as TapTracker,
                null,
            )
            Gestures.awaitEach(pointerScope, block)
            Unit
        }
        3 -> {
            // The target list is built once from captured. Each frame then gets a fresh
            // FrameUpdate that shares it.
            val targets = first as Ref.ObjectRef<Any?>
            targets.element = (captured as List<SourceItem>).map { TrackedItem(it) }
            // The loop has no exit condition, so the body ends only when withFrame or the update
            // throws.
            while (true) {
                val update = FrameUpdate(second as StateHolder, third as StateHolder, targets, fourth as StateHolder)
                FrameClocks.of(coroutineContext).withFrame(FrameTick(update))
            }
        }
        4 -> {
            val host = (first as NoticeHostHolder).host
            // With no host the result is null, so the callback is skipped. Only
            // DismissResult.Success runs it.
            val result = if (host != null) {
                host.show(captured as String, second as String?, third as NoticeDuration)
            } else {
                null
            }
            if (result == DismissResult.Success) (fourth as () -> Unit)()
            Unit
        }
        5 -> {
            val scope = receiver as CoroutineScope
            val latest = AtomicReference<Any?>()
            // A child coroutine collects the second flow into latest, while the first flow is
            // collected here. The collector pairs each emission with whatever latest holds at that
            // moment. invoke can return while the child keeps running in the receiver scope.
            scope.launch(block = FlowBlocks(second as Flow<*>, scope, latest, null, 5))
            val source = first as Flow<Any?>
            source.collect(
                LatestCollector(latest, third as FlowCollector<Any?>, fourth as suspend (Any?, Any?) -> Any?),
            )
            Unit
        }
        6 -> {
            val fieldState = first as TextFieldState
            try {
                snapshotFlow(StateReader(captured as StateHolder, 4)).collect(
                    TextFieldCollector(fieldState, second as InputService, third as FocusTarget, fourth as InputOptions, 0),
                )
            } finally {
                TextFieldSessions.end(fieldState)
            }
            Unit
        }
        7 -> {
            val requester = first as ViewRequester
            val inputValue = captured as InputValue
            val measure = (second as TextFieldState).measure
            val layout = (third as TextLayoutHolder).layout
            val mapping = fourth as OffsetMapping
            // The selection end is mapped to transformed text. Example: for "abc" and offset 3, 3
            // is not below length 3, so the box of index 2 is used. Offset 1 uses index 1
            // directly.
            val offset = mapping.toTransformed(TextSpans.end(inputValue.selection))
            val bounds = if (offset < layout.input.text.content.length) {
                layout.boxAt(offset)
            } else if (offset != 0) {
                layout.boxAt(offset - 1)
            } else {
                // Empty text: a one-pixel-wide box as tall as the default line height.
                val size = TextMeasures.defaultSize(measure.style, measure.density, measure.fontResolver)
                // The low 32 bits of the packed size become the box height.
                Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            }
            requester.reveal(bounds)
            Unit
        }
        8 -> {
            val collector = fourth as FlowCollector<Any?>
            val source = captured as InboxSource
            val query = second as InboxQuery
            val items = PageHelper.itemsOf(third as Page)
            // The load runs in its own coroutineScope and is cast to Result.
            val result = coroutineScope(InboxLoadBlock(source, items, query, null)) as Result<*>
            // Success and failure are checked separately, so each case emits its own event to the
            // same collector.
            if (result.isSuccess) {
                collector.emit(ThreadsLoaded(result.value as InboxData))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                collector.emit(ThreadsLoadFailed(error))
            }
            Unit
        }
        9 -> {
            val api = (first as ThreadsRemoteSource).api
            val pageId = captured as String
            // The second value is a nullable Int passed unchanged, and the time window is mapped
            // to a spec DTO.
            val dto = LoadThreadsRequestDto(
                second as Int?,
                (third as Options).limit,
                FilterConditionMapper.toSpecDto(fourth as TimeWindow),
            )
            api.loadThreads(pageId, dto)
        }
        10 -> {
            val holder = third as SessionHolder
            val host = first as ViewSessionHost
            val scope = receiver as CoroutineScope
            val ime = ImeBridge(host.view)
            // The session wraps the host view, the adapted request and the IME bridge created just
            // above.
            val session = InputSession(host.view, SessionRequestAdapter(fourth as SessionRequest), ime)
            if (Flags.enabled) {
                scope.launch(block = TaskBlocks(25, holder, ime, null))
            }
            (second as ((InputSession) -> Unit)?)?.invoke(session)
            holder.current = session
            try {
                host.runSession(session)
            } finally {
                // The holder is reset even when runSession throws or is cancelled.
                holder.current = null
            }
        }
        11 -> {
            val producedState = receiver as ProducedState
            val lifecycle = first as Lifecycle
            val minState = second as Lifecycle.State
            // The block starts each time the lifecycle reaches minState and is cancelled when it
            // drops below. The call suspends until the lifecycle is destroyed.
            lifecycle.repeatOnLifecycle(
                minState,
                FlowBlocks(third as CoroutineContext, fourth as Flow<*>, producedState, null, 22),
            )
            Unit
        }
        else -> {
            val request = first as LoadRequest
            // The chain starts at index 0 of the loader's interceptors. The last argument is true
            // only when a placeholder key was supplied.
            val chain = RequestChain(
                request,
                (captured as Loader).components.interceptors,
                0,
                request,
                second as TargetSize,
                third as LoadListener,
                (fourth as PlaceholderKey?) != null,
            )
            chain.proceed()
        }
    }
}
