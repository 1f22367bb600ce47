package com.evrilin.push.domain

import com.evrilin.data.api.dto.PushMessageDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

/**
 * The parsed push payload as the dispatcher takes it. The mapping is that of push/domain/PushMessageBo.2.kt
 * (a missing analytics type is "unknown", a missing or zero timestamp is now, a deeplink's id is the
 * payload's hashCode), written for the built PushMessageBo's field names.
 */
fun PushMessageDto.toPushMessageBo(): PushMessageBo = when (this) {
    is PushMessageDto.LcMsg -> PushMessageBo.LcMessage(
        analyticsType = analyticsType ?: PushMessageBo.ANALYTICS_TYPE_UNKNOWN,
        pageId = Page.Id(pageId),
        pageName = pageName,
        userId = User.Id(userId),
        userName = userName,
        userAvatarUrl = userAvatarUrl,
        userLabels = userLabels,
        message = message,
        channelId = ChannelId.of(channel),
        timestamp = timestamp?.takeIf { it != 0L } ?: System.currentTimeMillis(),
        notifyAdmin = notifyAdmin,
    )
    is PushMessageDto.Deeplink -> PushMessageBo.Deeplink(
        analyticsType = analyticsType ?: PushMessageBo.ANALYTICS_TYPE_UNKNOWN,
        id = hashCode(),
        url = url,
        title = title,
        message = message,
    )
    is PushMessageDto.AssignTo -> PushMessageBo.AssignTo(
        analyticsType = analyticsType ?: PushMessageBo.ANALYTICS_TYPE_UNKNOWN,
        url = url,
        title = title,
        message = msg,
        pageId = Page.Id(pageId),
        pageName = pageName,
        userId = User.Id(userId),
        userName = userName,
        userAvatarUrl = userAvatarUrl,
        timestamp = timestamp?.takeIf { it != 0L } ?: System.currentTimeMillis(),
    )
    is PushMessageDto.Unknown -> PushMessageBo.Unknown(type)
}
