/*
 * Derives simple page flags from a Page's pro status, notification toggles, channel switches,
 * ability states, flags and user role.
 */
package com.evrilin.domain.entity

import com.evrilin.common.domain.UserRole

val Page.ProStatus.isPro
    get() = this == Page.ProStatus.Pro

/**
 * Pro pages count as muted only when both new-message and admin notifications are off, while other
 * pages check new-message notifications alone.
 */
val Page.isMuted: Boolean
    get() = if (proStatus.isPro) {
        !notifyNewMessage && !notifyAdmin
    } else {
        !notifyNewMessage
    }

fun Page.connectedChannels(): List<ChannelId> = listOfNotNull(
    ChannelId.Facebook.takeIf { channels.fb.turnedOn },
    ChannelId.Instagram.takeIf { channels.instagram.turnedOn },
    ChannelId.Whatsapp.takeIf { channels.whatsApp.turnedOn },
    ChannelId.TikTok.takeIf { channels.tiktok.turnedOn },
    ChannelId.Sms.takeIf { channels.sms.turnedOn },
)

/**
 * A null ability or a null state counts as enabled, and any non-null state other than Enabled does
 * not.
 */
val Page.BasicAbility?.isEnabled
    get() = this?.state.let { it == null || it == Page.AbilityState.Enabled }

val Page.BasicAbility?.isNotBlocked
    get() = this?.state != Page.AbilityState.Blocked

val Page.isLiveChatLabelsEnabled
    get() = flags.isLiveChatLabelsEnabled || abilities.aiBasedSystemLabels.isNotBlocked

val Page.isAdmin get() = userRole == UserRole.Admin
