/*
 * Models a bubble button from JSON; its label arrives under "title" and color may be absent.
 */
package com.evrilin.data.api.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryBubbleButtonDto(
    @Json(name = "title") val text: String,
    @Json(name = "url") val url: String,
    @Json(name = "color") val color: String?,
) : Parcelable
