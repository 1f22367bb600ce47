/*
 * Builds a suspend callback that takes a confirmed unsubscribe and updates the view model's
 * channel list. The action must be a ConfirmUnsubscribe, or the cast throws. The channel is copied
 * with its first constructor value set to false. It replaces any list item whose class has the
 * same simple name, and channelsChanged is then set.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.domain.entity.ChannelBo
import com.evrilin.ui.action.Action

internal fun ChannelsViewModel.markChannelUnsubscribing(action: Action): suspend (Any?) -> Unit = {
    val confirm = action as ChannelAction.ConfirmUnsubscribe
    val channel = confirm.channel
    val channels = this.channels
    val newChannel = when (channel) {
        is ChannelBo.Facebook -> channel.copy(false)
        is ChannelBo.Sms -> channel.copy(false)
        is ChannelBo.Email -> channel.copy(false)
        is ChannelBo.Guest -> channel.copy(false)
        is ChannelBo.WhatsApp -> channel.copy(false)
        is ChannelBo.Instagram -> channel.copy(false)
        is ChannelBo.Telegram -> channel.copy(false)
        is ChannelBo.TikTok -> channel.copy(false)
    }
    // Channels are matched by their concrete type.
    val updated = (com.bumptech.glide.e_2.o(channels) as Iterable<ChannelBo>)
        .map { item ->
            if (item.javaClass.simpleName == channel.javaClass.simpleName) {
                // For example, if an Email channel is confirmed, every Email item becomes
                // newChannel whatever its other fields hold, while Sms or Telegram items pass
                // through unchanged.
                newChannel
            } else {
                item
            }
        }
    channels.update(updated)
    channelsChanged = true
}
