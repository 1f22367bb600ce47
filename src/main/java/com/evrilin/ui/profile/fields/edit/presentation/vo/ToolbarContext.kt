/*
 * Immutable toolbar state holding the open folder, search visibility and selected sort; each
 * setter returns this when the value is unchanged and a copy otherwise.
 */
package com.evrilin.ui.profile.fields.edit.presentation.vo

import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortField
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo

data class ToolbarContext(
    val currentFolder: CufFolderBo?,
    val searchVisible: Boolean,
    val sortByField: SortField?
) {

    fun openFolder(folder: CufFolderBo?): ToolbarContext {
        // Folders compare by id only, so a folder with the same id but a new title is not stored;
        // changing folders hides search.
        return if (currentFolder?.id == folder?.id) {
            this
        } else {
            copy(currentFolder = folder, searchVisible = false)
        }
    }

    fun searchVisible(searchVisible: Boolean): ToolbarContext {
        return if (this.searchVisible == searchVisible) {
            this
        } else {
            copy(searchVisible = searchVisible)
        }
    }

    fun sortBy(sortBy: SortField): ToolbarContext {
        return if (sortByField == sortBy) {
            this
        } else {
            copy(sortByField = sortBy)
        }
    }

    companion object {
        val FOLDER_SORT_GROUP = listOf(
            SortBy.NAME, SortBy.DATE_LAST_USED, SortBy.DATE_ADDED
        )
        /**
         * Kind is appended last, so the all-fields menu offers four sort options.
         */
        val ALL_SORT_GROUP = FOLDER_SORT_GROUP + SortBy.KIND
    }
}
