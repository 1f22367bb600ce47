/*
 * Records an AutomationPauseTx for a page, user and timestamp by handing it to the repository's
 * database; nothing is returned to the caller.
 */
package app.conversation3

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

class PageUserLambda(
    val repository: DatabaseDispatchHolder,
    val pageId: Page.Id,
    val userId: User.Id,
    val timestamp: Long,
) {
    suspend operator fun invoke() {
        val database = repository.database
        val tx = AutomationPauseTx(pageId, userId, timestamp)
        database.q(com.google.firebase.messaging.f_2(1, tx, database))
    }
}
