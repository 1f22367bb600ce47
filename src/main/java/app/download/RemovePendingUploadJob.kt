/*
 * Removes requestId from the session's pendingRequests map and ignores both the collector and the
 * error passed in.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector

class RemovePendingUploadJob(
    private val session: MediaCache,
    private val requestId: String,
) {

    suspend operator fun invoke(ignore: FlowCollector<Any>, error: Throwable?) {
        session.pendingRequests.remove(requestId)
    }
}
