/*
 * Holds a page id, avatar URL, subscriber id and channel id in one Parcelable value, so all four
 * can be written to and read back from a Bundle together.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduledMessagesListParams(
    val pageId: Page.Id,
    val avatarUrl: String,
    val subscriberId: User.Id,
    val channelId: ChannelId,
) : Parcelable
