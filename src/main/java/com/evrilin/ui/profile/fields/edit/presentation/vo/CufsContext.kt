/*
 * Immutable state for the custom field list: the open folder, the search state and the ids used by
 * search. Each transition returns the same instance when nothing would change and a copy
 * otherwise, so callers can spot no-op updates by identity.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vo

import com.evrilin.common.domain.search.SearchContext
import com.evrilin.common.domain.search.search
import com.evrilin.common.domain.search.setVisible
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo

data class CufsContext(
    val currentFolderId: String?,
    val searchContext: SearchContext,
    val searchUsedIds: Set<String>,
) {

    fun openFolder(folder: CufFolderBo?): CufsContext {
        // Reopening the same folder, or passing null while already at the root, keeps the current
        // search; switching folders resets search to SearchContext.No.
        return if (currentFolderId == folder?.id) {
            this
        } else {
            copy(currentFolderId = folder?.id, searchContext = SearchContext.No)
        }
    }

    fun setSearchVisible(visible: Boolean): CufsContext {
        val newSearchContext = searchContext.setVisible(visible)
        return if (searchContext == newSearchContext) {
            this
        } else {
            copy(searchContext = newSearchContext)
        }
    }

    fun search(query: String): CufsContext {
        val newSearchContext = searchContext.search(query)
        return if (searchContext == newSearchContext) {
            this
        } else {
            copy(searchContext = newSearchContext)
        }
    }

    fun setSearchUsedIds(ids: List<String>): CufsContext {
        // Order and duplicates are ignored, so ["a", "a", "b"] matches a stored {a, b} and returns
        // this.
        return if (searchUsedIds == ids.toSet()) {
            this
        } else {
            copy(searchUsedIds = ids.toSet())
        }
    }
}
