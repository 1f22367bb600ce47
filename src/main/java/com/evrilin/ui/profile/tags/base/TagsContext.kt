/*
 * Immutable search state for the tags screen, made of a search context and a set of ids. Each
 * update returns this when the result equals the current value, and otherwise returns a copy.
 */
package com.evrilin.ui.profile.tags.base

import com.evrilin.common.domain.search.SearchContext
import com.evrilin.common.domain.search.search
import com.evrilin.common.domain.search.setVisible

data class TagsContext(
    val searchContext: SearchContext,
    val searchUsedIds: Set<String>,
) {

    fun setSearchVisible(visible: Boolean): TagsContext {
        val newSearchContext = searchContext.setVisible(visible)
        if (newSearchContext == searchContext) return this
        return copy(searchContext = newSearchContext)
    }

    fun search(query: String): TagsContext {
        val newSearchContext = searchContext.search(query)
        if (newSearchContext == searchContext) return this
        return copy(searchContext = newSearchContext)
    }

    /**
     * Comparison is done on sets, so order and duplicates are ignored: [a, b, a] equals a stored
     * {a, b} and returns this.
     */
    fun setSearchUsedIds(ids: List<String>): TagsContext {
        if (searchUsedIds == ids.toSet()) return this
        return copy(searchUsedIds = ids.toSet())
    }
}
