/*
 * Implements ConversationFilter by running each operation inside CoroutineLauncher2.withContext on
 * the injected dispatcher, so the caller's own context never does the data-source or database
 * work. Three operations forward straight to the data source. The read marker instead builds a
 * MessageSendDataTx from the thread id and timestamp and passes it to the database.
 */
package app.conversation3

import app.conversation4.ConversationDataSource
import kotlinx.coroutines.CoroutineDispatcher
import app.coroutine.cancel.CoroutineLauncher2
import app.messaging.RequestOptions
import app.send.ConversationFilter
import app.send.ConversationMeta
import com.evrilin.data.db.AppRoomDatabase

class ConversationRepository(
    val database: AppRoomDatabase,
    val dataSource: ConversationDataSource,
    val dispatcher: CoroutineDispatcher,
) : ConversationFilter {
    override suspend fun applyChanges(meta: ConversationMeta) {
        CoroutineLauncher2.withContext(dispatcher) { dataSource.applyPageLastSyncTime(meta) }
    }

    override suspend fun applyList(list: List<ConversationMeta>) {
        CoroutineLauncher2.withContext(dispatcher) { dataSource.saveIntegrationResult(list) }
    }

    override suspend fun sendRequest(id: String, options: RequestOptions): Any? {
        return CoroutineLauncher2.withContext(dispatcher) { dataSource.forceConversationSync(id, options) }
    }

    /**
     * Unlike the other three operations, this result comes from the database call rather than from
     * the data source, and it is returned untyped.
     */
    override suspend fun markAsRead(threadId: String, timestamp: Long): Any? {
        return CoroutineLauncher2.withContext(dispatcher) {
            database.q(
                com.google.firebase.messaging.f_2(1, MessageSendDataTx(threadId, timestamp), database)
            )
        }
    }
}
