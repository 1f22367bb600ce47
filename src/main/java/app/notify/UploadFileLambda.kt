/*
 * Suspending lambda called with an AttachmentDto.File, which it passes to
 * SendFileMessageWorker.sendMessage together with the FileSend held in sendDataRef, returning
 * whatever that call returns. With label 0 it starts the call, and with label 1 it returns the
 * resumed result. Any other label calls j2_2.b with an error text and returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notify

import app.send.FileSend
import com.braze.j2_2
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

// Sends the uploaded attachment together with the stored send data.
class UploadFileLambda(
    val worker: SendFileMessageWorker,
    val sendDataRef: Ref.ObjectRef<FileSend>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = UploadFileLambda(worker, sendDataRef, completion as Continuation<Any?>)
        lambda.`L$0` = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as AttachmentDto.File, p2 as Continuation<*>) as UploadFileLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val attachment = `L$0` as AttachmentDto.File?
        val state = label
        if (state != 0) {
            // State 1 means sendMessage suspended and has now resumed, so its result is passed
            // straight out after any failure is rethrown.
            if (state == 1) {
                result.throwOnFailure()
                return result
            }
            j2_2.b("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.throwOnFailure()
        // An unset sendDataRef throws UninitializedPropertyAccessException naming sendData before
        // anything is sent.
        val send = sendDataRef.element ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("sendData")
            throw NullPointerException()
        }
        // The attachment is cleared from L$0 before suspending, because state 1 no longer needs
        // it.
        `L$0` = null
        label = 1
        val outcome = SendFileMessageWorker.sendMessage(worker, attachment, send, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return outcome
    }
}
