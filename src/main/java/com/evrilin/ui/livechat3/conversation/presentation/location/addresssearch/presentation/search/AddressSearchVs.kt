/*
 * Holds the address search screen state: the typed query, an optional chosen suggestion, and the
 * suggestion results wrapped in ContentBo.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo

/**
 * Both chosenLocation and the list inside suggestions may be null, each apart from the ContentBo
 * wrapper.
 */
data class AddressSearchVs(
    val query: String,
    val chosenLocation: LocationSuggestionBo?,
    val suggestions: ContentBo<ImmutableList<LocationSuggestionBo>?>
)
