/*
 * Carries a chosen location's coordinates, name and optional address as a Parcelable, so it can
 * pass through Bundles.
 */
package com.evrilin.ui.livechat.addresssearch.search.domain

import android.os.Parcelable
import com.evrilin.domain.LatitudeLongitude
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentLocationBo(
    val coordinates: LatitudeLongitude,
    val name: String,
    val address: String?,
) : Parcelable
