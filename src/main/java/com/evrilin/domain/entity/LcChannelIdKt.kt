/*
 * Extension helpers on channel ids: normalize() folds FbGuestChat into Fb, and toMessageMetaType()
 * picks the outgoing message meta type, throwing IllegalArgumentException for Unknown.
 */
@file:JvmName("LcChannelIdKt")

package com.evrilin.domain.entity

import com.evrilin.domain.entity.LcChannelId.FbGuestChat
import com.evrilin.domain.entity.LcChannelId.Fb
import com.evrilin.domain.entity.LcChannelId.Sms

// Guest chat is treated as a regular Facebook channel.
fun LcChannelId.normalize() = when (this) {
    LcChannelId.Fb, LcChannelId.Sms, is LcChannelId.Unknown -> this
    LcChannelId.FbGuestChat -> LcChannelId.Fb
}

fun LcChannelId.toMessageMetaType() = when (this) {
    // Fb and FbGuestChat share one type, consistent with normalize().
    Fb, FbGuestChat -> "msgout_lc"
    Sms -> "msgout_lc_sms"
    else -> throw IllegalArgumentException("Unsupported channelId $this")
}
