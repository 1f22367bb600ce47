/*
 * Pure transitions on SearchContext: showing, hiding and typing each return the next state, and
 * toAutomationSource maps the current state, null included, to where an automation was picked
 * from.
 */
package com.evrilin.common.domain.search

import com.evrilin.common.domain.AutomationSource

fun SearchContext.isVisible() = this !is SearchContext.No

fun SearchContext.setVisible(visible: Boolean) =
    when {
        // Showing a hidden bar starts it empty; showing an already visible bar, or hiding a hidden
        // one, keeps the same state.
        this is SearchContext.No -> if (visible) SearchContext.Empty else this
        else -> if (visible) this else SearchContext.No
    }

fun SearchContext.search(query: String) =
    when (this) {
        is SearchContext.No -> this
        is SearchContext.Empty ->
            when {
                query.isNotBlank() -> SearchContext.Query(query)
                else -> this
            }
        is SearchContext.Query ->
            when {
                // Retyping the same text returns this instance, and clearing to blank text falls
                // back to Empty; a hidden bar ignores typing.
                this.query == query -> this
                query.isBlank() -> SearchContext.Empty
                else -> SearchContext.Query(query)
            }
    }

fun SearchContext?.toAutomationSource() =
    when (this) {
        is SearchContext.No -> AutomationSource.LIST
        is SearchContext.Empty -> AutomationSource.SEARCH_HISTORY
        is SearchContext.Query -> AutomationSource.SEARCH
        null -> AutomationSource.LIST
    }
