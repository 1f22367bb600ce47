/*
 * Same steps as ConversationRefreshLambda, except that mode 1 is passed to ConversationMarkReadTx
 * before the database's runInTransaction runs it through f_2.
 */
package app.conversation3

import com.evrilin.domain.entity.ConversationBo

class ConversationRefreshLambda2(
    private val dependencies: DatabaseDependencies,
    private val conversationId: ConversationBo.Id
) {
    suspend fun invoke() {

        val database = dependencies.database
        val transaction = ConversationMarkReadTx(
            conversationId = conversationId,
            mode = 1
        )
        database.runInTransaction(com.google.firebase.messaging.f_2(1, transaction, database))
    }
}
