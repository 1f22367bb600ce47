/*
 * Immutable toolbar state holding search visibility and a sort field that may be null. Both
 * setters return this when the value is unchanged, and otherwise return a copy.
 */
package com.evrilin.ui.profile.tags.base

import com.evrilin.common.domain.sort.SortBy
import com.evrilin.common.domain.sort.SortField

data class ToolbarContext(
    val searchVisible: Boolean,
    val sortByField: SortField?,
) {

    companion object {
        /**
         * This order is the order of the overflow menu items that toVs builds.
         */
        val SORT_GROUP = listOf(
            SortBy.NAME,
            SortBy.DATE_LAST_USED,
            SortBy.DATE_ADDED,
        )
    }

    fun searchVisible(searchVisible: Boolean): ToolbarContext {
        if (this.searchVisible == searchVisible) return this
        return copy(searchVisible = searchVisible)
    }

    fun sortBy(sortBy: SortField): ToolbarContext {
        if (sortByField == sortBy) return this
        return copy(sortByField = sortBy)
    }
}
