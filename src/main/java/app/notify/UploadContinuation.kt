/*
 * Resume state for SendFileMessageWorker.sendMessage: a resume records the result, sets label's
 * sign bit over the saved state and calls sendMessage again, passing null for both arguments after
 * the worker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notify

import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for SendFileMessageWorker.sendMessage
class UploadContinuation(
    val worker: SendFileMessageWorker,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SendFileMessageWorker.sendMessage(worker, null, null, this)
    }
}
