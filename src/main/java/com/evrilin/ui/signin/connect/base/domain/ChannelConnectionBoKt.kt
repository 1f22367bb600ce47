/*
 * Converts channel connection models to and from other types. A list reduces to the ChannelIds of
 * its connected entries, and Facebook, Instagram and TikTok connection results become connected
 * entries with account name and avatar. The when in toChannelId covers every sealed subclass, so
 * adding a subclass needs a new branch there.
 */
@file:JvmName("ChannelConnectionBoKt")

package com.evrilin.ui.signin.connect.base.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Email
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Facebook
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Instagram
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Sms
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Status
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.Telegram
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.TikTok
import com.evrilin.ui.signin.connect.base.domain.ChannelConnectionBo.WhatsApp
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookResult
import com.evrilin.ui.signin.connect.instagram.domain.InstagramConnectionBo
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo

/**
 * Keeps list order and drops entries in any other status, so an empty list gives an empty list.
 * For example, [Facebook(Connected), Sms(Connect)] gives [ChannelId.Facebook].
 */
fun List<ChannelConnectionBo>.connectedChannels(): List<ChannelId> =
    mapNotNull { if (it.status is Status.Connected) it.toChannelId() else null }

fun ChannelConnectionBo.toChannelId(): ChannelId = when (this) {
    is Facebook -> ChannelId.Facebook
    is WhatsApp -> ChannelId.Whatsapp
    is Instagram -> ChannelId.Instagram
    is Telegram -> ChannelId.Telegram
    is TikTok -> ChannelId.TikTok
    is Sms -> ChannelId.Sms
    is Email -> ChannelId.Email
}

/**
 * The three builders below leave link at its default of null and copy name and avatar as given,
 * including nulls.
 */
fun ConnectFacebookResult.toChannelConnection(): ChannelConnectionBo =
    Facebook(Status.Connected(name = this.name, avatarUrl = this.avatarUrl))

fun InstagramConnectionBo.toChannelConnection(): ChannelConnectionBo =
    Instagram(Status.Connected(name = this.instagramAccountName, avatarUrl = this.instagramAccountAvatar))

fun TikTokConnectionBo.toChannelConnection(): ChannelConnectionBo =
    TikTok(Status.Connected(name = this.tikTokAccountName, avatarUrl = this.tikTokAccountAvatar))
