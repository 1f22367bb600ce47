/*
 * Function object binding one location suggestion to the click callback, so a no-argument tap on
 * it passes that suggestion.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo

internal class SuggestionClickAction(
    private val onSuggestionClick: (LocationSuggestionBo) -> Unit,
    private val suggestion: LocationSuggestionBo,
) : () -> Unit {

    override operator fun invoke() {
        onSuggestionClick(suggestion)
    }
}
