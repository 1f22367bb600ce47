/*
 * Sealed parcelable hierarchy for a change to a delay. Create adds a time, Edit pairs an existing
 * id with a new time, and Delete takes only an id. Each variant overrides the shared content, data
 * and channel identifiers, so callers can read them from the base type without matching on the
 * variant.
 */
package com.evrilin.ui.automations.host.base.domain

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import kotlinx.parcelize.Parcelize

sealed class DelayOperation(
    open val contentId: String,
    open val dataId: String,
    open val channelId: ChannelId,
) : Parcelable {
    @Parcelize
    data class Create(
        override val contentId: String,
        override val dataId: String,
        override val channelId: ChannelId,
        val time: Long,
    ) : DelayOperation(contentId, dataId, channelId)

    /**
     * Edit and Delete carry an id, while Create has none.
     */
    @Parcelize
    data class Edit(
        override val contentId: String,
        override val dataId: String,
        override val channelId: ChannelId,
        val id: String,
        val time: Long,
    ) : DelayOperation(contentId, dataId, channelId)

    @Parcelize
    data class Delete(
        override val contentId: String,
        override val dataId: String,
        override val channelId: ChannelId,
        val id: String,
    ) : DelayOperation(contentId, dataId, channelId)
}
