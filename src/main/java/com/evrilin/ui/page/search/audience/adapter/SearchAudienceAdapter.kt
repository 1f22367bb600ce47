/*
 * Wraps the search-result user delegate in a list adapter, passing the tap callback through to
 * every SearchUser row.
 */
package com.evrilin.ui.page.search.audience.adapter

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.domain.entity.SearchUser

internal typealias UserItemClick = (SearchUser) -> Unit

internal class SearchAudienceAdapter(
    userItemClick: UserItemClick
) : DelegationAdapter<SearchUser>(SearchAudienceDelegate(userItemClick))
