/*
 * Holds a page id and a search query together as one value with data-class equality.
 */
package com.evrilin.ui.page.search.messages

import com.evrilin.domain.entity.Page

internal data class QueryInfo(val pageId: Page.Id, val query: String)
