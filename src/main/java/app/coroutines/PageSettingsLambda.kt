/*
 * Wraps a page id and a new settings value in a PageUpdateAction and enqueues it on the service's
 * queue instead of performing it during this call.
 */
package app.coroutines

import com.google.firebase.messaging.f_2
import com.evrilin.domain.entity.Page

class PageSettingsLambda(private val service: PageStore, private val pageId: Page.Id, private val newSettings: Int) {

    suspend operator fun invoke() {
        val queue = service.queue
        val operation = PageUpdateAction(pageId, newSettings)
        queue.enqueue(f_2(1, operation, queue))
    }
}
