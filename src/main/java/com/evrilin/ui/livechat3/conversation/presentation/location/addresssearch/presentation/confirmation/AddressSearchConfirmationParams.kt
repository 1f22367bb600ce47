/*
 * Packs the page id and the chosen location suggestion into one Parcelable value, so both travel
 * as the single "params" argument.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressSearchConfirmationParams(
    val pageId: Page.Id,
    val location: LocationSuggestionBo) : Parcelable
