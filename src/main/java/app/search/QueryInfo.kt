/*
 * Pairs a page id with a search query string as one value.
 */
package app.search

import com.evrilin.domain.entity.Page

data class QueryInfo(
    val pageId: Page.Id,
    val query: String,
)
