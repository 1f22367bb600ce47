/*
 * Defines the parcelable actions the channel list can raise: copying, editing or unsubscribing a
 * channel, confirming or declining that unsubscribe, and opening a TikTok or Instagram profile by
 * username rather than by channel.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.domain.entity.ChannelBo
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class ChannelAction : Action {
    @Parcelize
    data class CopyChannelToClipboard(val channel: ChannelBo) : ChannelAction()

    @Parcelize
    data class Edit(val channel: ChannelBo) : ChannelAction()

    @Parcelize
    data class Unsubscribe(val channel: ChannelBo) : ChannelAction()

    @Parcelize
    data class ConfirmUnsubscribe(val channel: ChannelBo) : ChannelAction()

    @Parcelize
    data class DeclineUnsubscribe(private val channel: ChannelBo) : ChannelAction()

    @Parcelize
    data class OpenTikTokProfile(val username: String) : ChannelAction()

    @Parcelize
    data class OpenInstagramProfile(val username: String) : ChannelAction()
}
