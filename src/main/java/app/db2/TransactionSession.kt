package app.db2

import app.coroutines3.SessionProvider
import app.coroutines3.TransactionMode
import app.framework.SqliteDatabaseWrapper
import app.pool.Request
import app.pool.SessionHolder
import app.sqlite.SqlConnection

/**
 * Wraps one connection for callers. It reports whether a transaction is open and runs cursor
 * queries that close their cursor afterwards. It also runs blocks inside a transaction begun in
 * the requested mode: transaction delegates to runTransaction, which begins the transaction, marks
 * it successful and ends it around the block.
 */
class TransactionSession(
    private val holder: CursorHolder
) : SessionProvider, SessionHolder {

    override suspend fun getDatabase(): Boolean {
        return holder.helper.inTransaction()
    }

    override suspend fun <T> withCursor(sql: String, block: (SqlCursor) -> T): T {
        val cursor = holder.openCursor(sql)
        // use closes the cursor even when block throws.
        return cursor.use { block(it) }
    }

    override fun getHolder(): SqlConnection {
        return holder
    }

    override suspend fun <T> transaction(
        mode: TransactionMode,
        block: suspend (Request) -> T
    ): T {
       return runTransaction(
            mode = mode,
            block = block
        )
    }

    suspend fun <T> runTransaction(
        mode: TransactionMode,
        block: suspend (Request) -> T
    ): T {
        val db = holder.helper
        // result unused
        db.inTransaction()

        when (mode) {
            TransactionMode.DEFERRED -> {
                // Begins through the database's session object when both reflective methods are available
                val database = db.database
                // Both reflective methods must resolve. If either is missing, DEFERRED falls back
                // to beginExclusive and behaves like EXCLUSIVE.
                if (SqliteDatabaseWrapper.beginTransactionMethod.value != null &&
                    SqliteDatabaseWrapper.getThreadSessionMethod.value != null
                ) {
                    val beginTransaction = SqliteDatabaseWrapper.beginTransactionMethod.value!!
                    val getThreadSession = SqliteDatabaseWrapper.getThreadSessionMethod.value!!
                    // checkNotNull throws IllegalStateException for a null thread session before
                    // any transaction begins.
                    val session = checkNotNull(getThreadSession.invoke(database))
                    beginTransaction.invoke(session, 0, null, 0, null)
                } else {
                    db.beginExclusive()
                }
            }
            TransactionMode.IMMEDIATE -> db.beginImmediate()
            TransactionMode.EXCLUSIVE -> db.beginExclusive()
        }

        return try {
            val result = block(Request(this, 1))

            // Reached only when block returns normally, so a throwing block ends its transaction
            // without being marked successful.
            db.setTransactionSuccessful()

            result
        } finally {
            // Runs on success and on failure, so each begin above is paired with exactly one end.
            db.endTransaction()
            // result unused
            db.inTransaction()
        }
    }
}
