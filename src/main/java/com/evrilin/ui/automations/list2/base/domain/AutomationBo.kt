/*
 * Holds one automation in domain form, built from network DTOs or stored rows by the mapper.
 * Status and MediaType end in Unknown to hold unmatched strings. isProcessingLocally is false for
 * network data and is carried through from stored rows.
 */
package com.evrilin.ui.automations.list2.base.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.BuilderType

data class AutomationBo(
    val path: String,
    val name: String,
    val namespace: String,
    val lastUpdate: Long,
    val channels: List<ChannelId>,
    val status: Status?,
    val stats: Statistics,
    val builderType: BuilderType,
    val post: Post?,
    val isProcessingLocally: Boolean
) {
    data class Statistics(
        val runs: Long,
        val clicks: Long?
    )

    data class Post(
        val image: String,
        val type: MediaType
    ) {
        enum class MediaType {
            Carousel, Image, Video, Unknown
        }
    }

    enum class Status {
        Stopped, Live, Draft, Unknown
    }

}
