/*
 * Returns the suggestion itself as its view state, unchanged.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo

internal fun LocationSuggestionBo.toVs(): LocationSuggestionBo {
    return this
}
