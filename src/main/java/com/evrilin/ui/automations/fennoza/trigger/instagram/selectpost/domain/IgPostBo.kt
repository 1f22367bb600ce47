/*
 * Parcelable post model built by the DTO mapper so it can travel in Bundles. Its timestamp is in
 * epoch milliseconds, or 0 when missing or unparseable.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IgPostBo(
    val id: String,
    val mediaType: MediaType,
    val mediaUrl: String,
    val permalink: String?,
    val timestamp: Long,
    val rawData: String?,
    val commentsCount: Long?,
    val likesCount: Long?,
    val caption: String?
) : Parcelable {

    enum class MediaType {
        CAROUSEL,
        IMAGE,
        VIDEO,
        OTHER
    }

}
