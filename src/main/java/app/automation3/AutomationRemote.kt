/*
 * Declares the storage operations for a page's automations and folders and combines them into
 * default batch methods. Each default method runs its deletions before its inserts, so rows
 * inserted in the same call are not removed by those deletions.
 */
package app.automation3

import com.evrilin.domain.entity.Page

interface AutomationRemote {
    suspend fun deleteAutomationsInNamespace(pageId: Page.Id, namespace: String)

    suspend fun deleteAutomationsInPath(pageId: Page.Id, namespace: String, path: String)

    suspend fun deleteAutomation(name: String, pageId: Page.Id, path: String)

    suspend fun deleteAllFolders(pageId: Page.Id)

    suspend fun deleteFoldersInPath(pageId: Page.Id, path: String)

    suspend fun insertAutomations(items: List<AutomationDBo>)

    suspend fun insertFolders(folders: List<AutomationFolderDBo>)

    suspend fun updateFolderItemsCount(itemsCount: Long, pageId: Page.Id, path: String)

    suspend fun loadAutomations(
        title: String,
        pageId: Page.Id,
        isRoot: Boolean,
        items: ArrayList<AutomationDBo>,
    ) {
        // Only a root load clears the whole namespace first; otherwise nothing is deleted before
        // the insert.
        if (isRoot) {
            deleteAutomationsInNamespace(pageId, title)
        }
        insertAutomations(items)
    }

    suspend fun syncAutomations(
        title: String,
        pageId: Page.Id,
        path: String,
    ) {
        // Removes automations under path in namespace title and the folders under path, and
        // inserts nothing.
        deleteAutomationsInPath(pageId, title, path)
        deleteFoldersInPath(pageId, path)
    }

    suspend fun syncFolders(
        title: String,
        expectedTitle: String,
        pageId: Page.Id,
        isRoot: Boolean,
        items: ArrayList<AutomationDBo>,
        folders: ArrayList<AutomationFolderDBo>,
    ) {
        if (isRoot) {
            // A blank path clears the page as a whole
            if (expectedTitle.isBlank()) {
                deleteAutomationsInNamespace(pageId, title)
                deleteAllFolders(pageId)
            } else {
                // With a non-blank expectedTitle, only that path's automations and folders are
                // removed.
                deleteAutomationsInPath(pageId, title, expectedTitle)
                deleteFoldersInPath(pageId, expectedTitle)
            }
        }
        insertAutomations(items)
        insertFolders(folders)
    }

    suspend fun updateStatistics(
        pageId: Page.Id,
        path: String,
        name: String,
        statistics: Long,
    ) {
        // Deletes the named automation, then stores the statistics value as the folder's
        // itemsCount.
        deleteAutomation(name, pageId, path)
        updateFolderItemsCount(statistics, pageId, path)
    }
}
