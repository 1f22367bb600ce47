/*
 * Describes how the edit screen is opened. Create starts from page, subscriber and channel ids
 * plus draft text, while Edit starts from an existing scheduled message.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import kotlinx.parcelize.Parcelize

/**
 * Sealed and Parcelable, so the whole variant can travel as deep link arguments. The three shared
 * ids can be read without checking which variant it is.
 */
sealed class EditScheduledMessageParams : Parcelable {
    abstract val pageId: Page.Id
    abstract val subscriberId: User.Id
    abstract val channelId: ChannelId

    @Parcelize
    data class Create(
        override val pageId: Page.Id,
        override val subscriberId: User.Id,
        override val channelId: ChannelId,
        val messageText: String
    ) : EditScheduledMessageParams()

    @Parcelize
    data class Edit(
        override val pageId: Page.Id,
        override val subscriberId: User.Id,
        override val channelId: ChannelId,
        val message: ScheduledMessageBo
    ) : EditScheduledMessageParams()
}
