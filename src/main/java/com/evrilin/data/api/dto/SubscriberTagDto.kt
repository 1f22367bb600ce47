/*
 * Holds a tag's id and name from JSON, and is Parcelable so Android can pass it in a Bundle.
 */
package com.evrilin.data.api.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriberTagDto(
    @Json(name = "tag_id")
    val id: Long,
    @Json(name = "tag_name")
    val name: String
) : Parcelable
