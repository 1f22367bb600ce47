/*
 * Models one snippet decoded from JSON; Parcelize generates its Parcelable code for Bundles and
 * Intents.
 */
package com.evrilin.data.api.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnippetDto(
    @Json(name = "snippet_id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "content") val content: String,
    @Json(name = "type") val type: String,
    @Json(name = "frequency") val frequency: Int,
) : Parcelable
