/*
 * Coroutine body that, for one page and channel id, runs a database action inside a single
 * transaction on the store's database and then returns Unit.
 */
package factory

import actions.MultiCaseAction
import com.google.firebase.messaging.f_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page

class PageChannelLambda(
    val store: DatabaseProviderArgs,
    val pageId: Page.Id,
    val channelId: ChannelId,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        val database = store.database
        val action = MultiCaseAction(16, pageId, channelId)
        database.runInTransaction(f_2(1, action, database))
        return Unit
    }
}
