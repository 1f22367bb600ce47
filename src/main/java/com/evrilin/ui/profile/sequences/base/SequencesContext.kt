/*
 * Holds the immutable search state of the sequences screen; each change method returns either
 * itself or a copy. When the result equals the current value, the same instance comes back, so an
 * update that changes nothing leaves the state identical to the old one.
 */
package com.evrilin.ui.profile.sequences.base

import com.evrilin.common.domain.search.SearchContext
import com.evrilin.common.domain.search.setVisible
import com.evrilin.common.domain.search.search as searchIn

data class SequencesContext(
    val searchContext: SearchContext,
    val searchUsedIds: Set<String>
) {
    fun setSearchVisible(visible: Boolean): SequencesContext {
        return searchContext.setVisible(visible).let { context ->
            if (searchContext == context) {
                this
            } else {
                copy(searchContext = context)
            }
        }
    }

    fun search(query: String): SequencesContext {
        return searchContext.searchIn(query).let { context ->
            if (searchContext == context) {
                this
            } else {
                copy(searchContext = context)
            }
        }
    }

    fun setSearchUsedIds(ids: List<String>): SequencesContext {
        // The comparison uses sets, so order and duplicates in ids are ignored: ["a","b","a"]
        // against {"a","b"} returns this.
        return if (searchUsedIds == ids.toSet()) {
            this
        } else {
            copy(searchUsedIds = ids.toSet())
        }
    }
}
