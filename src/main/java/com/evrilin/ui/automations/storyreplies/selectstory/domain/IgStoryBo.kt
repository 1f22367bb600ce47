/*
 * A parcelable Instagram story record with its id, media type, media URL and timestamp.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import media.MediaType

@Parcelize
data class IgStoryBo(
    val id: String,
    val mediaType: MediaType,
    val mediaUrl: String,
    val timestamp: Long,
) : Parcelable
