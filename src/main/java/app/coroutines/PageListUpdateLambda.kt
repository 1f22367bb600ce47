/*
 * Enqueues a database query over a list of page ids and a target page on the service's queue,
 * instead of running it inside this call.
 */
package app.coroutines

import com.google.firebase.messaging.f_2
import com.evrilin.domain.entity.Page
import app.conversation.DbQueryLambda

class PageListUpdateLambda(private val service: PageStore, private val pageIds: List<Page.Id>, private val targetId: Page.Id) {

    suspend operator fun invoke() {
        val queue = service.queue
        val operation = DbQueryLambda(pageIds, service, targetId)
        // The same queue is passed into the wrapper it receives.
        queue.enqueue(f_2(1, operation, queue))
    }
}
