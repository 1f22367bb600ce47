/*
 * Wraps the page id, user id and last-message payload into a DbQueryLambda when invoked, and runs
 * it inside a single Room transaction on the service's database. The coroutine scope argument is
 * not used.
 */
package app.conversation3

import app.conversation.DbQueryLambda
import app.messaging.LastMessage
import com.google.firebase.messaging.f_2
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.CoroutineScope

class ChannelDispatchLambda(
    private val service: DatabaseDependencies,
    private val pageId: Page.Id,
    private val userId: User.Id,
    private val payload: LastMessage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = service.database
        val query = DbQueryLambda(15, pageId, userId, payload, false)
        database.runInTransaction(f_2(1, query, database))
    }
}
