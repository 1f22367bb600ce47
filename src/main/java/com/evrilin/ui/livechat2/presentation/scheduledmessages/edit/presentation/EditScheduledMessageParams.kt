/*
 * Parcelable arguments for the scheduled-message edit screen; every variant shares the page,
 * subscriber and channel.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import android.os.Parcelable

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo

import kotlinx.parcelize.Parcelize

/**
 * Sealed, so callers branch exhaustively between creating a new message and editing an existing
 * one.
 */
sealed class EditScheduledMessageParams : Parcelable {

    abstract val pageId: Page.Id
    abstract val subscriberId: User.Id
    abstract val channelId: ChannelId

    /**
     * Create starts from plain messageText, with no existing scheduled message.
     */
    @Parcelize
    data class Create(
        override val pageId: Page.Id,
        override val subscriberId: User.Id,
        override val channelId: ChannelId,
        val messageText: String,
    ) : EditScheduledMessageParams()

    /**
     * Edit carries the whole existing ScheduledMessageBo rather than only an id.
     */
    @Parcelize
    data class Edit(
        override val pageId: Page.Id,
        override val subscriberId: User.Id,
        override val channelId: ChannelId,
        val message: ScheduledMessageBo,
    ) : EditScheduledMessageParams()
}
