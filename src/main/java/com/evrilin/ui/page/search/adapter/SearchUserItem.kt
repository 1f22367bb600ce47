/*
 * Wraps a SearchUser so it can be handled as a SearchItem.
 */
package com.evrilin.ui.page.search.adapter

import com.evrilin.domain.entity.SearchUser

data class SearchUserItem(val value: SearchUser) : SearchItem
