/*
 * Parcelable arguments for the scheduled messages list. `channelId.name` also builds the fragment
 * result key for edit results.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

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
    val channelId: ChannelId
) : Parcelable
