/*
 * Wraps a SearchMessage so it can be handled as a SearchItem.
 */
package com.evrilin.ui.page.search.adapter

import com.evrilin.domain.entity.SearchMessage

data class SearchMessageItem(val value: SearchMessage) : SearchItem
