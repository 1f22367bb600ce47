/*
 * Two-argument function reference that passes its arity, bound receiver, owner, name, signature
 * and flags to FunctionReferenceImpl and uses caseIndex to pick the body. Most cases cast the
 * bound receiver and both arguments to the types they need, then update state on the receiver,
 * forward the arguments to a receiver method, or compare two values. Case 0 is the largest: it
 * reacts to a checked-state change by pinning or releasing an item, notifying observers and
 * emitting interactions in a fixed order.
 */
package app.coroutine

import app.channels.events.BackWithResultAction
import app.coroutine.cancel.CoroutineLauncher2
import app.database.NodeExtensions
import app.flow4.LabelIdHolder
import app.geometry.JSRefMap
import app.interaction.EndedInteraction
import app.interaction.StartedInteraction
import app.labels.menu.ConversationLabelsActions
import app.livechat.conversation.ConversationActions
import app.pinning.PinnedItem
import app.ref.ReferenceComparator
import app.serial.ElementDescriptor
import app.serial.json.ElementMarker
import app.coroutines2.SnippetItem
import app.ui.actions2.Checkable
import app.channels.events.UiAction
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCountParam
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetResult
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import com.mobile.analytics.generated.SnippetsList
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl

class ReferenceDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            // The callback and every later step use p2's checked value, and nothing runs unless
            // the context is attached and p1 and p2 differ.
            0 -> {
            val p1 = p1 as Checkable
            val p2 = p2 as Checkable
            val ctx = receiver as ActionContext
            if (ctx.isAttached) {
                val isOpened = p2.isChecked()
                val isClosedState = p1.isChecked()
                if (isOpened == isClosedState) Unit else {
                    val callback = ctx.onCheckedChange
                    callback?.invoke(isOpened)
                    if (isOpened) {
                        // On becoming checked, work is launched on the context's scope, and the
                        // current value is then read through observeReads with StoreRefLambda,
                        // which writes it into ref. That value is pinned and kept on the context.
                        val scope = ctx.coroutineScope()
                        CoroutineLauncher2.launch(scope, null, null, DispatchSuspendLambda(1, ctx, null), 3)
                        val ref = Ref.ObjectRef<Any?>()
                        NodeExtensions.observeReads(ctx, StoreRefLambda(ref, ctx))
                        val holder = ref.element as PinnedItem?
                        holder?.pin()
                        ctx.pinnedItem = holder
                        val page = ctx.coordinator
                        // The bounds observer is notified with the coordinator only when a
                        // coordinator exists and its tail is attached.
                        if (page != null) {
                            val pageUiState = page.tail()
                            if (pageUiState.isAttached) {
                                val factory = ctx.boundsObserver()
                                factory?.onBoundsChanged(ctx.coordinator)
                            }
                        }
                    } else {
                        // On becoming unchecked, any pin is released before it is cleared, and the
                        // observer receives null.
                        val oldHolder = ctx.pinnedItem
                        oldHolder?.release()
                        ctx.pinnedItem = null
                        val factory = ctx.boundsObserver()
                        factory?.onBoundsChanged(null)
                    }
                    // Invalidation runs in both directions, after the pin state has been updated.
                    NodeExtensions.invalidate(ctx)
                    val source = ctx.interactionSource
                    if (source != null) {
                        val oldSubscription = ctx.currentInteraction
                        // An earlier interaction is always ended before a new one starts, so
                        // currentInteraction holds at most one StartedInteraction. Unchecking only
                        // ends it.
                        if (isOpened) {
                            if (oldSubscription != null) {
                                ctx.emitInteraction(source, EndedInteraction(oldSubscription))
                                ctx.currentInteraction = null
                            }
                            val value = StartedInteraction()
                            ctx.emitInteraction(source, value)
                            ctx.currentInteraction = value
                        } else {
                            if (oldSubscription != null) {
                                ctx.emitInteraction(source, EndedInteraction(oldSubscription))
                                ctx.currentInteraction = null
                            }
                        }
                    }
                }
            }
            return Unit
            }
            1 -> {
            val p1 = p1 as ElementDescriptor
            val p2 = (p2 as Number).toInt()
            val marker = receiver as ElementMarker
            // True only for a required element whose descriptor is nullable. For example, a
            // required nullable element gives true, and an optional one gives false whatever its
            // nullability. The same flag is stored on the marker and returned.
            val z = !p1.isElementOptional(p2) && p1.getElementDescriptor(p2).isNullable()
            marker.isUnmarkedNull = z
            return z
            }
            2 -> {
            val p1 = p1 as LabelIdHolder
            val p2 = p2 as Boolean
            val viewModel = receiver as ConversationLabelsActions
            val labelId = p1.id
            // Forwards the holder's id with the new checked flag.
            viewModel.setLabelChecked(labelId, p2)
            return Unit
            }
            3 -> {
            val p1 = p1 as Int
            val p2 = p2 as SnippetItem
            val viewModel = receiver as SelectSnippetViewModel
            val analytics = viewModel.analytics
            val params = viewModel.params
            val pageId = params.pageId
            // Analytics is tracked before the result is sent, and the event carries the page id
            // and p1 as its count.
            val accountIdParam = toAccountIdParam(pageId)
            val countParam = toCountParam(p1)
            val analyticsEvent = SnippetsList.SelectSnippetFromListEvent(accountIdParam, countParam)
            analytics.track(analyticsEvent)
            val channelId = params.channelId
            val snippet = p2.snippet
            val result = SelectSnippetResult(snippet, channelId)
            // The result pairs the chosen snippet with the channel id and goes back under
            // params.resultKey through the view model's event bus.
            val action = BackWithResultAction(params.resultKey, result, null, false, 28)
            val bus = viewModel.events
            bus.send(action)
            return Unit
            }
            4 -> {
            val p1 = p1 as UiAction
            val p2 = p2 as JSRefMap
            val view = receiver as AndroidComposeView
            return AndroidComposeView.h(view, p1, p2)
            }
            5 -> {
            val p1 = p1 as Double
            val p2 = p2 as Double
            val viewModel = receiver as ConversationActions
            // Forwards both doubles in argument order.
            viewModel.onCoordinatesPicked(p1, p2)
            return Unit
            }
            6 -> {
            val p1 = p1 as Double
            val p2 = p2 as Double
            val viewModel = receiver as ConversationActions
            viewModel.onCoordinatesPicked(p1, p2)
            return Unit
            }
            7 -> {
            val p1 = p1 as KotlinType
            val c2 = p2 as KotlinType
            // This case ignores the bound receiver and uses the companion's checker.
            val receiver2 = NewKotlinTypeChecker.Companion
            val same = receiver2.b
            // Strict subtype: p1 is a subtype of c2 but not the other way round
            val isSubtype = same.d(p1, c2)
            // && skips the reverse check when the first one fails. For example, d true one way and
            // false the other gives true, while d true both ways gives false.
            val result = isSubtype && !same.d(c2, p1)
            return result
            }
            8 -> {
            val p1 = p1 as KotlinType
            val p2 = p2 as KotlinType
            val typeChecker = receiver as NewKotlinTypeCheckerImpl
            return typeChecker.b(p1, p2)
            }
            9 -> {
                val packages = p1 as String
                val name = p2 as String
                // Both string cases delegate the comparison to ReferenceComparator and return its
                // result unchanged.
                return ReferenceComparator.compare(packages, name)
            }
            else -> {
                val packages = p1 as String
                val name = p2 as String
                return ReferenceComparator.compare(packages, name)
            }
        }
    }
}
