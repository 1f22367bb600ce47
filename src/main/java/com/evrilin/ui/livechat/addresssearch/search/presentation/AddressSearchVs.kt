/*
 * Holds the address search screen state: the typed query, the recent and suggested locations, and
 * an optional chosen entry. The chosen entry is either a suggestion or a recent, and either kind
 * gives its display name through name.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo

data class AddressSearchVs(
    val query: String,
    val chosenLocation: Choice?,
    val recents: ImmutableList<RecentLocationBo>,
    val suggests: ContentBo<ImmutableList<LocationSuggestionBo>?>
) {
    sealed class Choice {
        abstract val name: String
        data class Suggestion(val value: LocationSuggestionBo) : Choice() {
            override val name = value.address
        }

        data class Recent(val value: RecentLocationBo) : Choice() {
            override val name = value.name
        }
    }
}
