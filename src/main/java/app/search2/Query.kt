/*
 * A search criterion that matches any text containing the query, ignoring case, and is active only
 * when the query has at least two characters.
 */
package app.search2

import app.search.SearchCriteria

data class Query(
    val query: String
) : SearchCriteria() {

    val matches: (String) -> Boolean = { text -> text.contains(query, ignoreCase = true) }

    val active: Boolean
        get() = query.length >= 2

}
