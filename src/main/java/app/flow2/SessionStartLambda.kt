/*
 * Runs one of three suspend tasks chosen by kind, and casts its generic fields to the types that
 * kind needs. Kind 0 detects drag gestures for a ConnectFlowViewModel. Kind 1 builds and sends a
 * session start event from a SessionRepository and a SessionConfig. Any other kind starts an image
 * request into an ImageTarget and then suspends until the channel scope closes. A field's type
 * depends on kind, so a field of the wrong type fails with ClassCastException only when invoke
 * runs.
 */
package app.flow2

import android.util.Log
import app.callbacks.ResourceCallback
import app.common.CloseAction
import app.coroutine.cancel.ScopeChecks
import app.coroutine.cancel.TaskScope
import app.coroutine.channels.ChannelScope
import app.coroutine.channels.ChannelScopes
import app.flow3.DataCollectionState
import app.flow3.DataCollectionStatus
import app.flow3.SessionConfig
import app.flow3.SessionEvent
import app.flow3.SessionEvents
import app.flow3.SessionInfo
import app.flow3.SessionRepository
import app.flow3.StringPair
import app.image.ImageRequestListener
import app.image.ImageTarget
import app.image.ImageType
import app.image.request.ImageSize
import app.holder2.ValueHolder
import app.sessions.api.SubscriberEntry
import app.sessions.subscribers.SubscriberName
import app.sessions.subscribers.Subscribers
import app.ui.gesture.DragHandler
import app.ui.interaction.InteractionHolder
import ui.pointer.PointerEventScope
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class SessionStartLambda(
    val owner: Any?,
    val source: Any?,
    val mode: Serializable?,
    val payload: Any?,
    val primary: Any?,
    val secondary: Any?,
    val details: Any?,
    val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Builds a kind 1 instance, placing the repository in secondary and the config in details, the
     * only fields kind 1 reads.
     */
    constructor(repository: SessionRepository, sessionDetails: SessionConfig) :
        this(null, null, null, null, null, repository, sessionDetails, 1)

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as TaskScope
                val viewModel = owner as ConnectFlowViewModel
                try {
                    val tracker = viewModel.tracker
                    val pointerScope = source as PointerEventScope
                    val handler = mode as DragHandler
                    val listener = payload as DragListener
                    val onStart = primary as JobCancelLambda
                    val onStop = secondary as JobCancelLambda
                    val interactions = details as InteractionHolder
                    val elapsed = Ref.LongRef()
                    // Suspends while gesture detection runs; tracker, elapsed and the two
                    // JobCancelLambda callbacks are passed to DragGestureLambda.
                    PointerGestures.detect(
                        pointerScope,
                        DragGestureLambda(onStop, elapsed, tracker, handler, interactions, onStart, listener)
                    )
                } catch (e: CancellationException) {
                    // The job receives ConnectNotConnected on any cancellation before the rethrow
                    // check, and a cancellation while the scope is still active ends quietly with
                    // Unit.
                    viewModel.job?.invoke(ConnectNotConnected)
                    // only a cancellation of the surrounding scope is passed on
                    if (!ScopeChecks.isActive(scope)) {
                        throw e
                    }
                }
                return Unit
            }
            1 -> {
                val repository = secondary as SessionRepository
                // No event is built or sent when the repository reports that it should not
                // collect.
                if (!SessionRepository.shouldCollect(repository)) {
                    return Unit
                }
                val installation = StringPair.fetch(repository.installations)
                val firebaseApp = repository.firebaseApp
                val sessionDetails = details as SessionConfig
                val settings = repository.settings
                // Each subscriber maps to COLLECTION_SDK_NOT_INSTALLED when it is absent from the
                // registry, and otherwise to ENABLED or DISABLED by isEnabled.
                val subscribers = Subscribers.registered() as Map<*, *>
                val performance = subscribers[SubscriberName.PERFORMANCE] as SubscriberEntry?
                val performanceState = if (performance == null) {
                    DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                } else if (performance.subscriber.isEnabled()) {
                    DataCollectionState.COLLECTION_ENABLED
                } else {
                    DataCollectionState.COLLECTION_DISABLED
                }
                val crashlytics = subscribers[SubscriberName.CRASHLYTICS] as SubscriberEntry?
                var crashlyticsState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                if (crashlytics != null) {
                    crashlyticsState = if (crashlytics.subscriber.isEnabled()) {
                        DataCollectionState.COLLECTION_ENABLED
                    } else {
                        DataCollectionState.COLLECTION_DISABLED
                    }
                }
                // The sampling rate from settings goes into the event together with both states.
                val status = DataCollectionStatus(performanceState, crashlyticsState, settings.samplingRate())
                val sessionInfo = SessionInfo(
                    sessionDetails.sessionId,
                    sessionDetails.firstSessionId,
                    sessionDetails.index,
                    sessionDetails.timestamp,
                    status,
                    installation.key,
                    installation.value
                )
                val event = SessionEvent(sessionInfo, SessionEvents.applicationInfo(firebaseApp))
                // A RuntimeException from the transport is logged and not propagated, so a failed
                // send still returns Unit.
                try {
                    repository.transport.send(event)
                    Log.d("FirebaseSessions", "Successfully logged Session Start event.")
                } catch (e: RuntimeException) {
                    Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
                }
                return Unit
            }
            else -> {
                val scope = p1 as ChannelScope
                val target = owner as ImageTarget
                // The target is given the scope before the request is built, and the listener also
                // receives the scope along with a ResourceCallback on the target.
                target.scope = scope
                val listener = ImageRequestListener(scope, ResourceCallback(target, 18))
                val requestManager = source as RequestManager
                val type = mode as ImageType
                val model = (payload as ValueHolder).value
                val options = (primary as ValueHolder).value as BaseRequestOptions<*>
                val extraListener = (secondary as ValueHolder).value as ImageRequestListener?
                @Suppress("UNCHECKED_CAST")
                var builder: RequestBuilder<Any> = when (type.ordinal) {
                    // The type's ordinal picks a drawable, bitmap or GIF request. Each one loads
                    // the model, applies the options and adds both listeners, and any other
                    // ordinal throws NoWhenBranchMatchedException.
                    0 -> (requestManager.asDrawable() as RequestBuilder<Any>).load(model).apply(options)
                        .addListener(listener).addListener(extraListener)
                    1 -> (requestManager.asBitmap() as RequestBuilder<Any>).load(model).apply(options)
                        .addListener(listener).addListener(extraListener)
                    2 -> (requestManager.asGif() as RequestBuilder<Any>).load(model).apply(options)
                        .addListener(listener).addListener(extraListener)
                    else -> throw NoWhenBranchMatchedException()
                }
                // width in the high 32 bits, height in the low 32 bits
                val packed = (details as ImageSize).packedValue
                // The override applies only when both sides are positive. A packed value of 1080
                // shl 32 or 1920 gives 1080 by 1920, while a zero width or height leaves the
                // request's size unchanged.
                val width = (packed shr 32).toInt()
                if (width > 0) {
                    val height = (packed and 0xffffffffL).toInt()
                    if (height > 0) {
                        builder = builder.override(width, height)
                    }
                }
                builder.into(target)
                // Keeps the coroutine suspended after the request is submitted until the channel
                // scope closes.
                ChannelScopes.suspendUntilClosed(scope, CloseAction(7))
                return Unit
            }
        }
    }
}
