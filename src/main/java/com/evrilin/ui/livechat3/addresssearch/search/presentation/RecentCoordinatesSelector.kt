package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

// Lazy list key for a recent location: its coordinates.
internal class RecentCoordinatesSelector(
    private val recents: ImmutableList<RecentLocationBo>,
) {

    /**
     * Coordinates are the lazy list key, so Compose needs them unique across recents.
     */
    operator fun invoke(index: Int): Any {
        return recents[index].coordinates
    }
}
