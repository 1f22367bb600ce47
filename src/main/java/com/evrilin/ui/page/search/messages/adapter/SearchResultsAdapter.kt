/*
 * Builds one search results adapter from two delegates, one for user rows and one for message
 * rows, each wired to its own click callback.
 */
package com.evrilin.ui.page.search.messages.adapter

import com.evrilin.domain.entity.SearchMessage
import com.evrilin.domain.entity.SearchUser
import com.evrilin.ui.page.search.adapter.SearchItem
import com.evrilin.widget.adapter.header.HeaderDelegationAdapter

class SearchResultsAdapter(
    userItemClick: (SearchUser) -> Unit,
    messageItemClick: (SearchMessage) -> Unit,
) : HeaderDelegationAdapter<SearchItem>(
    SearchUserDelegate(userItemClick),
    SearchMessageDelegate(messageItemClick),
)
