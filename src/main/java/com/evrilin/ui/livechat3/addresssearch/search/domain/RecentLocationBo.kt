/*
 * Parcelable recent location that keeps its coordinates as one LatitudeLongitude value, so it can
 * be passed inside Bundles.
 */
package com.evrilin.ui.livechat3.addresssearch.search.domain

import android.os.Parcelable
import com.evrilin.domain.LatitudeLongitude
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentLocationBo(
    val coordinates: LatitudeLongitude,
    val name: String,
    val address: String?,
) : Parcelable
