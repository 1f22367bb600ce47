/*
 * Applies the unread and diff values to one page's counters by running a PageCountersUpdate built
 * from them inside a Room transaction on the service's database. The scope argument is ignored.
 */
package app.conversation3

import com.google.firebase.messaging.f_2
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

class PageDispatchLambda(
    private val service: DatabaseDependencies,
    private val pageId: Page.Id,
    private val unread: Int,
    private val diff: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = service.database
        val update = PageCountersUpdate(unread, diff, pageId)
        database.runInTransaction(f_2(1, update, database))
    }
}
