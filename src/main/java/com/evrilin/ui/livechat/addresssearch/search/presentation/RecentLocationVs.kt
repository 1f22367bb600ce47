package com.evrilin.ui.livechat.addresssearch.search.presentation

import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo

/**
 * Returns the same instance, so the view layer uses the domain object as is.
 */
internal fun RecentLocationBo.toVs(): RecentLocationBo {
    return this
}
