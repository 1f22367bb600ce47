/*
 * Holds the address search screen state: the typed query, an optional chosen location, the recent
 * entries, and suggestion content whose list may be null.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

data class AddressSearchVs(
    val query: String,
    val chosenLocation: Choice?,
    val recents: ImmutableList<RecentLocationBo>,
    val suggests: ContentBo<ImmutableList<LocationSuggestionBo>?>,
) {

    sealed class Choice {

        /**
         * Each choice gives one display name: a recent entry's name, or a suggestion's address.
         */
        abstract val name: String

        data class Recent(val value: RecentLocationBo) : Choice() {
            override val name: String = value.name
        }

        data class Suggestion(val value: LocationSuggestionBo) : Choice() {
            override val name: String = value.address
        }
    }
}
