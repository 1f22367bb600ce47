/*
 * Lists three kinds of input for the confirmation screen, each carrying a page id; Parcelize makes
 * every subtype Parcelable so it can be put in a Bundle.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation

import android.os.Parcelable
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo
import kotlinx.parcelize.Parcelize

sealed class AddressSearchConfirmationParams(open val pageId: Page.Id) : Parcelable {
    @Parcelize
    data class Suggestion(
            override val pageId: Page.Id,
            val value: LocationSuggestionBo,
            val approximateCoordinates: LatitudeLongitude?
    ) : AddressSearchConfirmationParams(pageId)

    /**
     * Unlike the other two kinds, a recent location always has coordinates and a region; only its
     * address may be null.
     */
    @Parcelize
    data class RecentLocation(
            override val pageId: Page.Id,
            val address: String?,
            val region: String,
            val coordinates: LatitudeLongitude,
    ) : AddressSearchConfirmationParams(pageId)

    @Parcelize
    data class Region(
            override val pageId: Page.Id,
            val coordinates: LatitudeLongitude?
    ) : AddressSearchConfirmationParams(pageId)
}
