/*
 * Maps a recent location to its view state by returning the receiver itself.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo

fun RecentLocationBo.toVs(): RecentLocationBo {
    return this
}
