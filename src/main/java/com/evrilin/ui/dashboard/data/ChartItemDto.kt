/*
 * One chart entry, parsed by Moshi and parcelable for passing between Android components.
 */
package com.evrilin.ui.dashboard.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChartItemDto(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "image") val image: String?,
    @Json(name = "percent") val value: Int
) : Parcelable
