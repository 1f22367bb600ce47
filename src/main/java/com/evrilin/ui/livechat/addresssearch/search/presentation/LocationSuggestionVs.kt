/*
 * Maps a suggestion to its view state by returning the same object unchanged.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo

internal fun LocationSuggestionBo.toVs(): LocationSuggestionBo {
    return this
}
