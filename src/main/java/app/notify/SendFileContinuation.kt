/*
 * Keeps the state of SendFileMessageWorker.sendFile across suspensions, with path and uploadState
 * as saved locals; a resume stores its result, sets label's sign bit and calls sendFile again with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notify

import app.messaging.Error
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for SendFileMessageWorker.sendFile
class SendFileContinuation(
    val worker: SendFileMessageWorker,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var label = 0
    var path: String? = null
    var uploadState: Error? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return worker.sendFile(this)
    }
}
