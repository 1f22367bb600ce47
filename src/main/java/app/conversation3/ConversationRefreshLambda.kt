/*
 * Builds a ConversationMarkReadTx for the held conversation with mode 0 and runs it through the
 * database's runInTransaction, wrapped by f_2 with the database itself.
 */
package app.conversation3

import com.evrilin.domain.entity.ConversationBo

class ConversationRefreshLambda(
    private val dependencies: DatabaseDependencies,
    private val conversationId: ConversationBo.Id
) {
    suspend fun invoke() {

        val database = dependencies.database
        val transaction = ConversationMarkReadTx(
            conversationId = conversationId,
            mode = 0
        )
        database.runInTransaction(com.google.firebase.messaging.f_2(1, transaction, database))
    }
}
