package com.evrilin.ui.page.channels.domain

import com.evrilin.data.api.dto.ConnectedChannelDto
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo

/**
 * Every DTO becomes a Connected status. Email and Sms carry no name, avatar or link, and Telegram
 * has a name but no avatar. This `when` has no else branch, so each new DTO subtype must be mapped
 * here.
 */
private fun ConnectedChannelDto.toBo(): ChannelConnectionBo = when (this) {
    is ConnectedChannelDto.Facebook -> ChannelConnectionBo.Facebook(
        status = ChannelConnectionBo.Status.Connected(fbPageName, fbPageAvatar),
        link = link
    )
    is ConnectedChannelDto.Instagram -> ChannelConnectionBo.Instagram(
        status = ChannelConnectionBo.Status.Connected(igAccountName, igAccountAvatar),
        link = link
    )
    is ConnectedChannelDto.TikTok -> ChannelConnectionBo.TikTok(
        status = ChannelConnectionBo.Status.Connected(accountName, accountAvatar),
        link = link
    )
    is ConnectedChannelDto.Telegram -> ChannelConnectionBo.Telegram(
        status = ChannelConnectionBo.Status.Connected(pageName),
        link = link
    )
    is ConnectedChannelDto.WhatsApp -> ChannelConnectionBo.WhatsApp(
        status = ChannelConnectionBo.Status.Connected(pageName, pageAvatar),
        link = link
    )
    is ConnectedChannelDto.Email -> ChannelConnectionBo.Email(
        status = ChannelConnectionBo.Status.Connected()
    )
    is ConnectedChannelDto.Sms -> ChannelConnectionBo.Sms(
        status = ChannelConnectionBo.Status.Connected()
    )
}
