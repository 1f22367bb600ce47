/*
 * Bundles several unrelated flow-collection steps into one FlowCollector: emit picks the step by
 * kind and casts the three untyped fields to what that step needs. The two specialised
 * constructors fix kind 2 and kind 3 and fill the fields in their own layout. The four-argument
 * constructor lets callers such as TransformingFlow choose any kind, with the fields already in
 * the right order. The fields never change after construction; state that emit changes, such as
 * the interaction list in kind 4 or the flag in the fallback branch, lives in objects the fields
 * point to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.ops

import app.animation.ConditionState
import app.automation.state.PageNameState
import app.callbacks.CallbackState
import app.callbacks.FlagState
import app.map.CameraState
import app.messaging.AutomationFolder
import app.messaging.ContentBase
import app.messaging.FlowShortBo
import app.send.DispatchedSuspendAction
import app.ui.AnimatedRectState
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.evrilin.domain.entity.ChannelId
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch

/**
 * A collector whose behaviour is selected by [kind]; the meaning of the other fields depends on it.
 */
class ChannelFilterCollector : FlowCollector<Any?> {
    /**
     * For kinds 0, 1 and 3 this is the collector that receives results. Kind 2 keeps the coroutine
     * context here, kind 4 the interaction list, kind 5 the camera state and the fallback branch
     * the flag state.
     */
    val downstream: Any?
    val pageNameState: Any?
    val selectedFolder: Any?
    val kind: Int

    /**
     * The collector parameter shadows the field: the field gets the context, while the collector
     * is only captured by the forwarding lambda.
     */
    constructor(downstream: FlowCollector<Any?>, parallelErrorHandler: CoroutineContext) {
        kind = 2
        this.downstream = parallelErrorHandler
        // Counted once here so that each emit can pass the result straight to
        // withContextUndispatched.
        pageNameState = threadContextElements(parallelErrorHandler)
        // Forwards each value to the wrapped collector.
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        selectedFolder = emitRef
    }

    /**
     * The atomic reference supplies the second argument of value on every emit, so whoever updates
     * it changes what later emissions are merged with.
     */
    constructor(instance: AtomicReference<Any?>, other: FlowCollector<Any?>, value: suspend (Any?, Any?) -> Any?) {
        kind = 3
        pageNameState = instance
        downstream = other
        selectedFolder = value
    }

    constructor(downstream: Any?, pageNameState: Any?, selectedFolder: Any?, kind: Int) {
        this.kind = kind
        this.downstream = downstream
        this.pageNameState = pageNameState
        this.selectedFolder = selectedFolder
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val pageId = selectedFolder as ChannelId
                @Suppress("UNCHECKED_CAST")
                val mapped = (value as List<FlowShortBo>).filter { flow ->
                    val channels = flow.channelIds
                    // A flow with no channel ids applies to every channel; otherwise it must list
                    // pageId. With pageId C, lists [] and [A, C] pass and [A] is dropped.
                    channels.isEmpty() || channels.contains(pageId)
                }
                @Suppress("UNCHECKED_CAST")
                val downstream = downstream as FlowCollector<List<FlowShortBo>>
                downstream.emit(mapped)
            }
            1 -> {
                val lastMessage = value as ContentBase
                val folder = selectedFolder as AutomationFolder?
                @Suppress("UNCHECKED_CAST")
                val downstream = downstream as FlowCollector<Any?>
                // The folder is optional, so the third element is null when none is selected.
                val payload = Triple(lastMessage, (pageNameState as PageNameState).name, folder?.id)
                downstream.emit(payload)
            }
            2 -> {
                val context = downstream as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val emitRef = selectedFolder as suspend (Any?) -> Unit
                // Runs the forwarding lambda for value in the stored context without
                // redispatching, using the element count taken at construction.
                withContextUndispatched(context, value, pageNameState as Any, emitRef)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = pageNameState as AtomicReference<Any?>
                // Until the reference holds a non-null value, emitted values are dropped without
                // reaching the collector.
                val currentModel = ref.get() ?: return
                @Suppress("UNCHECKED_CAST")
                val callback = selectedFolder as suspend (Any?, Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val out = downstream as FlowCollector<Any?>
                val merged = callback(value, currentModel)
                out.emit(merged)
            }
            4 -> {
                // Tracks the interactions that are still active and animates towards the latest one.
                val event = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val eventList = downstream as ArrayList<Interaction>
                // Each end event removes the start event it refers to, so the list holds only
                // interactions that have begun and not yet ended, in the order they started.
                when (event) {
                    is HoverInteraction.Enter -> eventList.add(event)
                    is HoverInteraction.Exit -> eventList.remove(event.enter)
                    is FocusInteraction.Focus -> eventList.add(event)
                    is FocusInteraction.Unfocus -> eventList.remove(event.focus)
                    is PressInteraction.Press -> eventList.add(event)
                    is PressInteraction.Release -> eventList.remove(event.press)
                    is PressInteraction.Cancel -> eventList.remove(event.press)
                }
                // Null once every interaction has ended, and that null is passed on as the
                // animation target.
                val latestState = eventList.lastOrNull()
                val scope = pageNameState as CoroutineScope
                val runAction = DispatchedSuspendAction(17, selectedFolder as AnimatedRectState, latestState, null)
                // A new coroutine is launched for every interaction event, and emit returns
                // without waiting for it.
                scope.launch(block = runAction)
            }
            5 -> {
                val indexedValue = value as IndexedValue<*>
                val index = indexedValue.index
                val moved = indexedValue.value as Boolean
                val state = downstream as CameraState
                val newPosition = state.positionState.value as CameraPosition
                @Suppress("UNCHECKED_CAST")
                val onMove = pageNameState as Function1<LatLng, Unit>
                @Suppress("UNCHECKED_CAST")
                val onReturn = selectedFolder as Function1<LatLng, Unit>
                val target = newPosition.target
                // A true value reports the camera target as moved; a false one reports a return,
                // except at index 0. For (0, false), (1, true), (2, false) this calls nothing,
                // then onMove, then onReturn.
                if (moved) {
                    onMove.invoke(target)
                } else if (index > 0) {
                    onReturn.invoke(target)
                }
            }
            else -> {
                val boolValue = value as Boolean
                val state = pageNameState as ConditionState
                val enabledState2 = downstream as FlagState
                // A false value always clears the flag; a true one sets it to whatever the stored
                // callback returns for the current and pending values.
                enabledState2.value = if (boolValue) {
                    val enabledState = selectedFolder as CallbackState
                    @Suppress("UNCHECKED_CAST")
                    val callback = enabledState.value as Function2<Any?, Any?, Boolean>
                    callback.invoke(state.currentValue(), state.pendingValue.value)
                } else {
                    false
                }
            }
        }
    }
}
