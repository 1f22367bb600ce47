/*
 * Page tag read by Moshi from JSON keys tag_id and name, also Parcelable for Android bundles.
 */
package com.evrilin.domain.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PageTag(
    @Json(name = "tag_id") val id: Long,
    @Json(name = "name") val name: String
) : Parcelable
