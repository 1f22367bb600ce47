/*
 * Room DAO that keeps automations and their folders per page, grouped by list alias and path. The
 * save methods optionally clear existing rows and then insert. Because inserts ignore conflicts,
 * clearing first is what lets fresh data replace old rows. Reads come back as Flows, either for
 * one alias or for one folder path. Single automations are updated, fetched or deleted by page and
 * namespace.
 */
package com.evrilin.ui.automations.list2.base.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow

@Dao
interface AutomationsListDao {

    suspend fun saveAutomations(
        alias: String,
        pageId: Page.Id,
        overwriteExisting: Boolean,
        automations: List<AutomationDBo>
    ) {
        // Deletion must come before the insert, since IGNORE would otherwise keep any older row
        // that has the same key as an incoming one.
        if (overwriteExisting) {
            deleteAutomations(pageId, alias)
        }
        insertAutomations(automations)
    }

    suspend fun saveAutomationsAndFolders(
        alias: String,
        path: String,
        pageId: Page.Id,
        overwriteExisting: Boolean,
        automations: List<AutomationDBo>,
        folders: List<AutomationFolderDBo>
    ) {
        // A false flag only adds rows; rows already stored under the same key stay unchanged.
        if (overwriteExisting) {
            // A blank path clears the whole page, otherwise only the given path is cleared
            if (path.isBlank())  {
                deleteAutomations(pageId, alias)
                deleteFolders(pageId)
            } else {
                deleteAutomations(pageId, alias, path)
                deleteFolders(pageId, path)
            }
        }
        // Folders are inserted after automations, and both use the same ignore-on-conflict rule.
        insertAutomations(automations)
        insertFolders(folders)
    }

    /**
     * With IGNORE, a row whose key already exists is skipped silently and the stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAutomations(automations: List<AutomationDBo>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFolders(automations: List<AutomationFolderDBo>)

    /**
     * An empty alias matches every list alias on the page, so alias "" with page P deletes all
     * automations on P. Only rows with is_on = 1 are removed; rows with any other value survive.
     */
    @Query(
        "DELETE FROM automations WHERE page_id = :pageId " +
            "AND (:alias IS NULL OR :alias = '' OR list_alias = :alias) " +
            "AND is_on = 1"
    )
    suspend fun deleteAutomations(pageId: Page.Id, alias: String)

    @Transaction
    suspend fun deleteAutomationsAndFolders(
        alias: String,
        pageId: Page.Id,
        path: String
    ) {
        deleteAutomations(pageId, alias, path)
        deleteFolders(pageId, path)
    }

    /**
     * Same alias and is_on rules as the page-wide delete, narrowed to rows whose path equals the
     * given one exactly.
     */
    @Query(
        "DELETE FROM automations WHERE page_id = :pageId " +
            "AND (:alias IS NULL OR :alias = '' OR list_alias = :alias) " +
            "AND is_on = 1 " +
            "AND path = :path"
    )
    suspend fun deleteAutomations(pageId: Page.Id, alias: String, path: String)

    @Query(
        "DELETE FROM automation_folders WHERE page_id = :pageId " +
            "AND path = :path"
    )
    suspend fun deleteFolders(pageId: Page.Id, path: String)

    @Query(
        "DELETE FROM automation_folders WHERE page_id = :pageId "
    )
    suspend fun deleteFolders(pageId: Page.Id)

    @Transaction
    @Query("SELECT * FROM automation_folders WHERE page_id = :pageId AND path = :path")
    suspend fun getFolder(pageId: Page.Id, path: String?): AutomationFolderDBo?

    @Query(
        "SELECT DISTINCT * FROM automation_folders WHERE page_id = :pageId AND parent_path = :path"
    )
    /**
     * Returns the direct children of a folder by matching parent_path, not the folder itself,
     * which getFolder finds by path.
     */
    fun observeFolders(pageId: Page.Id, path: String): Flow<List<AutomationFolderDBo>>

    @Transaction
    @Query(
        "SELECT DISTINCT * FROM automations WHERE page_id = :pageId AND list_alias = :alias"
    )
    fun observeAutomations(pageId: Page.Id, alias: String): Flow<List<AutomationDBo>>

    @Transaction
    @Query(
        "SELECT DISTINCT * FROM automations WHERE page_id = :pageId AND path = :path"
    )
    /**
     * Rows are selected by page and path only.
     */
    fun observeAutomations(pageId: Page.Id, alias: String, path: String): Flow<List<AutomationDBo>>

    /**
     * last_modified must be from 1 up to the current Unix time in seconds. This drops zero or
     * unset stamps and future ones, so stamps stored in milliseconds would fall outside the range.
     * Results are newest first, with at most limit rows.
     */
    @Transaction
    @Query(
        """
            SELECT * FROM automations 
            WHERE (last_modified BETWEEN 1 AND strftime('%s', 'now')) 
            AND page_id = :pageId 
            AND list_alias = :alias ORDER BY last_modified DESC LIMIT :limit
        """
    )
    fun observeRecentAutomations(
        pageId: Page.Id,
        alias: String,
        limit: Int
    ): Flow<List<AutomationDBo>>

    @Query("UPDATE automations SET `name`= :newName WHERE page_id = :pageId AND namespace = :namespace")
    suspend fun updateAutomationName(pageId: Page.Id, namespace: String, newName: String)

    @Query("UPDATE automations SET last_modified = :timestamp WHERE page_id = :pageId AND namespace = :namespace ")
    suspend fun updateAutomationTimestamp(pageId: Page.Id, namespace: String, timestamp: Long)

    @Query("UPDATE automations SET is_processing_locally = :isProcessingLocally WHERE page_id = :pageId AND namespace = :namespace")
    suspend fun updateAutomationLocalProcessingStatus(
        pageId: Page.Id,
        namespace: String,
        isProcessingLocally: Boolean
    )

    /**
     * Both updates run in one transaction, so a reader never sees the new name with the old
     * timestamp.
     */
    @Transaction
    suspend fun updateAutomationNameAndTimestamp(
        pageId: Page.Id,
        namespace: String,
        newName: String,
        timestamp: Long
    ) {
        updateAutomationName(pageId, namespace, newName)
        updateAutomationTimestamp(pageId, namespace, timestamp)
    }

    @Transaction
    @Query("SELECT * FROM automations WHERE page_id = :pageId AND namespace = :namespace")
    suspend fun getAutomation(pageId: Page.Id, namespace: String): AutomationDBo?

    @Query("DELETE FROM automations WHERE page_id = :pageId AND namespace = :namespace")
    suspend fun deleteAutomation(pageId: Page.Id, namespace: String)
}
