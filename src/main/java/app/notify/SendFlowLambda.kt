/*
 * Suspending lambda, called with a FileSend that it does not keep, which builds the file's upload
 * pipeline from the FileSend already held in sendDataRef. It never suspends: it reads pageId, uri
 * and name, wraps an UploadFlow over the worker's file repository in a DelegatingFlow and passes
 * that to q_2 together with a RemovePendingUploadJob for the same fileName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notify

import app.download.MediaCache
import app.download.RemovePendingUploadJob
import app.download.UploadFlow
import app.fennoza.DelegatingFlow
import app.send.FileSend
import com.evrilin.ui.livechat.common.worker.SendFileMessageWorker
import app.flow8.q_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

// Builds the upload flow for the file and the job that drops the pending upload.
class SendFlowLambda(
    val worker: SendFileMessageWorker,
    val fileName: String,
    continuation: Continuation<Any?>?,
    val sendDataRef: Ref.ObjectRef<FileSend>
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendFlowLambda(worker, fileName, completion as Continuation<Any?>, sendDataRef)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as FileSend, p2 as Continuation<*>) as SendFlowLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        val repository = worker.fileRepository
        // sendDataRef must already hold a FileSend; an unset ref throws
        // UninitializedPropertyAccessException naming sendData.
        val firstData = sendDataRef.element ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("sendData")
            throw NullPointerException()
        }
        val pageId = firstData.conversation.pageId
        val sendData = sendDataRef.element ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("sendData")
            throw NullPointerException()
        }
        val uri = sendData.uri
        val name = sendData.name
        // fileRepository is cast to MediaCache, so a repository of another type fails here with
        // ClassCastException.
        val cache = repository as MediaCache

        val flow = UploadFlow(cache, fileName, pageId, uri, name, null)
        val delegatingFlow = DelegatingFlow(flow)
        // The job gets the same cache and fileName as the upload, and the result of q_2 is
        // returned as the lambda's value.
        val removeJob = RemovePendingUploadJob(cache, fileName, null)
        return q_2(delegatingFlow, removeJob)
    }
}
