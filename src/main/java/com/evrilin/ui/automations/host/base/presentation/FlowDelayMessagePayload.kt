/*
 * Parcelable action carrying the content, data and channel identifiers together with a flow
 * message delay value.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowDelayMessagePayload(
    val contentId: String,
    val dataId: String,
    val channelId: ChannelId,
    val delay: FlowEntity.Message.Delay,
) : Action
