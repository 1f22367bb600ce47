/*
 * Pairs a page id with a query string as one immutable value.
 */
package com.evrilin.ui.page.search.audience

import com.evrilin.domain.entity.Page

internal data class QueryInfo(
    val pageId: Page.Id,
    val query: String,
)
