/*
 * Models the search bar's state: hidden (No), shown with no text (Empty), or holding typed text
 * (Query).
 */
package com.evrilin.common.domain.search

sealed class SearchContext {
    object No : SearchContext()
    object Empty : SearchContext()
    data class Query(val query: String) : SearchContext() {
        val isAllowed get() =  query.length >= 2

        val queryFilter: (String) -> Boolean = { it.contains(query, ignoreCase = true) }
    }
}
