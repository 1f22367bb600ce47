/*
 * Holds toolbar state: search visibility and the current sort field. Its update methods return the
 * same instance when the new value already matches, and a copy otherwise.
 */
package com.evrilin.ui.profile.sequences.base

import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortField

data class ToolbarContext(
    val searchVisible: Boolean,
    val sortByField: SortField?
) {
    fun searchVisible(searchVisible: Boolean): ToolbarContext {
        return if (this.searchVisible == searchVisible) {
            this
        } else {
            copy(searchVisible = searchVisible)
        }
    }

    fun sortBy(sortBy: SortField): ToolbarContext {
        return if (this.sortByField == sortBy) {
            this
        } else {
            copy(sortByField = sortBy)
        }
    }

    companion object {
        /**
         * Fixes the order of the sort options that toVs shows in the overflow menu.
         */
        val SORT_GROUP = listOf(
            SortBy.NAME,
            SortBy.DATE_LAST_USED,
            SortBy.DATE_ADDED,
        )
    }
}
