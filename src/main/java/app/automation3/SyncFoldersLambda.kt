/*
 * Callable wrapper that passes its stored arguments to syncFolders, with path1 as title and path2
 * as expectedTitle.
 */
package app.automation3

import com.evrilin.domain.entity.Page

private class SyncFoldersLambda(
    private val repository: PageRepositoryImpl,
    private val path1: String,
    private val path2: String,
    private val pageId: Page.Id,
    private val isRoot: Boolean,
    private val items: ArrayList<AutomationDBo>,
    private val folders: ArrayList<AutomationFolderDBo>,
) {
    suspend operator fun invoke() {
        // With isRoot, a blank path2 clears the namespace and all page folders first; otherwise
        // only path2 is cleared.
        repository.syncFolders(
            title = path1,
            expectedTitle = path2,
            pageId = pageId,
            isRoot = isRoot,
            items = items,
            folders = folders,
        )
    }
}
