/*
 * Holds one scheduled message as a parcelable value, so EditScheduledMessageParams.Edit can carry
 * it into the edit screen.
 */
package com.evrilin.ui.livechat.scheduledmessages.base.domain

import android.os.Parcelable
import com.evrilin.domain.entity.Agent
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduledMessageBo(
    val id: Long,
    val accountId: Page.Id,
    val agentId: Agent.Id,
    val subscriberId: User.Id,
    val channelId: ChannelId,
    val type: String,
    val scheduledTs: Long,
    val createdTs: Long,
    val updatedTs: Long,
    val data: String?,
) : Parcelable
