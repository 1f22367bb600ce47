/*
 * Returns the recent location itself as its view state, unchanged.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

fun RecentLocationBo.toVs(): RecentLocationBo {
    return this
}
