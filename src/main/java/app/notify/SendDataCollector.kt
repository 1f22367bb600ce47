/*
 * Suspending lambda over a FlowCollector that gets a FileSend for fileName through the worker's
 * sending repository, stores it in the shared sendDataRef and emits it. label runs three states: 0
 * starts the lookup, 1 resumes after it and 2 resumes after the emit. A result that is not a
 * FileSend ends the run with null and emits nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notify

import app.send.ChatApi
import app.send.FileSend
import app.tasks.RepositoryTask
import cg0.t0_2
import com.braze.j2_2
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker
import app.coroutine.cancel.f0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

// Loads the send data on the repository's dispatcher, stores it in sendDataRef and emits it.
class SendDataCollector(
    val worker: SendFileMessageWorker,
    val fileName: String,
    continuation: Continuation<Any?>?,
    val sendDataRef: Ref.ObjectRef<FileSend>
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds sendDataRef across the repository suspension and is cleared before emitting.
     */
    var targetRef: Ref.ObjectRef<FileSend>? = null
    var label = 0
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SendDataCollector(worker, fileName, completion as Continuation<Any?>, sendDataRef)
        lambda.`L$0` = value
        return lambda
    }

    /**
     * Each call runs a fresh copy made by create, which holds the FlowCollector in L$0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as FlowCollector, p2 as Continuation<*>) as SendDataCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val collector = `L$0` as FlowCollector?
        val state = label
        var outcome = result
        val target: Ref.ObjectRef<FileSend>?
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    outcome.throwOnFailure()
                    return Unit
                }
                // A label other than 0, 1 or 2 calls j2_2.b with an error text and returns null.
                j2_2.b("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = targetRef
            outcome.throwOnFailure()
        } else {
            outcome.throwOnFailure()
            val repository = worker.sendingMessagesRepository
            `L$0` = collector
            targetRef = sendDataRef
            // Set before the call so that a later resume takes the state-1 branch and reads target
            // back from targetRef.
            label = 1
            val repo = repository as ChatApi
            outcome = f0_2.v(repo.dispatcher, RepositoryTask(15, repo, fileName, null), this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            target = sendDataRef
        }
        // A non-FileSend outcome, null included, calls t0_2.b() and returns null without storing
        // or emitting anything.
        val send = if (outcome is FileSend) outcome else null
        if (send == null) {
            t0_2.b()
            return null
        }
        target!!.element = send
        // Read back through sendDataRef; because targetRef was set to sendDataRef, this is the
        // value just stored.
        val current = sendDataRef.element
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendData")
            throw NullPointerException()
        }
        // Fields are cleared and label is set to 2 before emit, so a resume only rethrows a
        // failure and returns Unit.
        `L$0` = null
        targetRef = null
        label = 2
        if (collector!!.emit(current, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
