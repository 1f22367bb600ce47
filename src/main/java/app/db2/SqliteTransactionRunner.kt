package app.db2

import app.database2.SupportDatabase
import app.delegate.DelegateHolder
import app.pool.TransactionRunner

/**
 * Runs a block against a TransactionSession built on the connection of the holder's delegate
 * database. Beginning and ending the transaction are left to the session.
 */
class SqliteTransactionRunner(

    private val holder: DelegateHolder

) : TransactionRunner {

    override suspend fun <T> transaction(
        exclusive: Boolean,
        block: suspend (TransactionSession) -> T
    ): T {
        // Throws ClassCastException if the delegate is not a SupportDatabase; close relies on the
        // same cast.
        val database = holder.delegate as SupportDatabase
        val connection: CursorHolder = CursorHolder(database.getConnection())

        val session = TransactionSession(connection)

        return block(session)
    }

    override fun close() {
        (holder.delegate as SupportDatabase).close()
    }
}
