package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo

// Lazy list key for a suggestion: its place id.
internal class SuggestionPlaceIdSelector(
    private val suggestions: ImmutableList<LocationSuggestionBo>,
) {

    /**
     * The place id is the lazy list key, so Compose needs place ids unique.
     */
    operator fun invoke(index: Int): Any {
        return suggestions[index].placeId
    }
}
