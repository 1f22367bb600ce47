/*
 * One place suggestion with id, address and region, made Parcelable by the Parcelize plugin.
 */
package com.evrilin.ui.livechat3.addresssearch.base.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationSuggestionBo(
    val placeId: String,
    val address: String,
    val region: String
) : Parcelable
