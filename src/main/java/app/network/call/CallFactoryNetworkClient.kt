/*
 * Wraps an OkHttpClient and runs a request as a suspending call. The request is converted to
 * OkHttp form and enqueued asynchronously, and the coroutine resumes with the response. That
 * response is converted and passed to a caller-supplied block, then closed.
 */
package app.network.call

import app.callbacks.SwitchCallback
import app.connection.ComposeSupport
import app.messaging.SuspendBlock
import app.network.model.NetworkRequest
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.connection.RealCall

class CallFactoryNetworkClient(val callFactory: OkHttpClient) {

    /**
     * Equality and hashCode both depend only on the wrapped client, so two wrappers around the
     * same client match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CallFactoryNetworkClient) {
            if (callFactory == other.callFactory) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return callFactory.hashCode()
    }

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$callFactory)"
    }

    companion object {
        @JvmStatic
        suspend fun executeSuspend(callFactory: OkHttpClient, request: NetworkRequest, block: SuspendBlock): Any? {
            // The final false marks this as an ordinary call, not a web socket.
            val call = RealCall(callFactory, ComposeSupport.buildRequestHeaders(request), false)
            // Suspends until the enqueued call delivers its response.
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = SwitchCallback(12, call, continuation)
                FirebasePerfOkHttpClient.enqueue(call, callback)
                // Cancelling the coroutine is routed to the same callback object that receives the
                // response.
                continuation.invokeOnCancellation(callback)
            }
            // use closes the response even if block throws, so block must finish reading before it
            // returns; its result is returned.
            return response.use { block(ComposeSupport.toNetworkResponse(it)) }
        }
    }
}
