/*
 * Clears Room tables inside a transaction with foreign key checks deferred, and scrolls a lazy
 * list to a media row found by id. The two suspend methods share no state and can be called
 * independently.
 */
package app.db

import androidx.compose.foundation.lazy.LazyListState
import androidx.room.TransactionScope
import androidx.room.execSQL
import app.media.ui.IgPostMedia
import app.util.TrackedArrayList
import kotlinx.coroutines.delay

class ForeignKeyTableClearer {

    suspend fun deleteFromTables(supportWriter: TransactionScope<Unit>, tableNames: Array<String>) {
        // Deferring foreign key checks until the transaction commits lets parent and child tables
        // be emptied in any array order without an intermediate constraint failure.
        supportWriter.execSQL("PRAGMA defer_foreign_keys = TRUE")
        for (tableName in tableNames) {
            supportWriter.execSQL("DELETE FROM `$tableName`")
        }
    }

    // Scrolls to the row with the given id unless that row is already visible.
    suspend fun scrollToDestination(destinationId: String?, rows: TrackedArrayList<IgPostMedia>, listState: LazyListState) {
        if (destinationId == null) {
            return
        }
        val indexedValue = rows.iterator()
        var foundIndex = 0
        // Linear search: with row ids [a, b, c] and destination c, foundIndex ends at 2. Running
        // past the end without a match sets it to -1.
        while (true) {
            if (!indexedValue.hasNext()) {
                foundIndex = -1
                break
            } else if ((indexedValue.next()).id == destinationId) {
                break
            } else {
                foundIndex++
            }
        }

        val isVisible = listState.layoutInfo.visibleItemsInfo.any { it.index == foundIndex }

        if (isVisible || foundIndex == -1) {
            return
        }
        delay(200L)
        listState.animateScrollToItem(foundIndex)
    }
}
