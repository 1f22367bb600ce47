/*
 * Converts push payload DTOs into the domain's PushMessageBo variants. A dispatcher picks the
 * per-variant converter by the DTO's runtime subtype. The link, assignment and chat-message
 * converters replace a null analyticsType with "unknown". The chat-message and assignment
 * converters also turn raw ids into Page.Id and User.Id.
 */
package com.evrilin.push.domain

import com.evrilin.data.api.dto.PushMessageDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

/**
 * Being sealed lets callers switch over the four variants with an exhaustive when and no else
 * branch.
 */
sealed class PushMessageBo {

    data class Deeplink(
        val source: String,
        val msgId: Int,
        val url: String,
        val title: String,
        val msg: String,
    ) : PushMessageBo()

    data class LcMessage(
        val source: String,
        val pageId: Page.Id,
        val pageName: String,
        val subscriberId: User.Id,
        val subscriberName: String,
        val subscriberProfilePic: String,
        val subscriberLabels: List<String>,
        val message: String,
        val channel: ChannelId,
        val timestamp: Long,
        val notifyAdmin: Boolean,
    ) : PushMessageBo()

    data class AssignTo(
        val source: String,
        val conversationUrl: String,
        val title: String,
        val msg: String,
        val pageId: Page.Id,
        val pageName: String,
        val subscriberId: User.Id,
        val subscriberName: String,
        val subscriberProfilePic: String,
        val timestamp: Long,
    ) : PushMessageBo()

    /**
     * rawType keeps the unrecognised type string unchanged and may be null.
     */
    data class Unknown(val rawType: String?) : PushMessageBo()
}

/**
 * Each is-check smart-casts this, so every branch calls the subtype's own toBo overload rather
 * than recursing into this function.
 */
fun PushMessageDto.toBo(): PushMessageBo = when (this) {
    is PushMessageDto.LcMsg -> toBo()
    is PushMessageDto.Deeplink -> toBo()
    is PushMessageDto.AssignTo -> toBo()
    is PushMessageDto.Unknown -> toBo()
}

// A missing or zero timestamp falls back to the current time.
fun PushMessageDto.LcMsg.toBo() = PushMessageBo.LcMessage(
    source = this.analyticsType ?: "unknown",
    pageId = Page.Id(this.pageId),
    subscriberId = User.Id(this.userId),
    pageName = this.pageName,
    subscriberName = this.userName,
    subscriberProfilePic = this.userAvatarUrl,
    subscriberLabels = this.userLabels,
    message = this.message,
    channel = ChannelId.of(this.channel),
    timestamp = timestamp?.takeIf { it != 0L } ?: System.currentTimeMillis(),
    notifyAdmin = this.notifyAdmin,
)

/**
 * msgId is the receiver DTO's own hashCode(), not a payload field, so the id depends on how that
 * DTO class defines hashing.
 */
fun PushMessageDto.Deeplink.toBo() = PushMessageBo.Deeplink(
    source = this.analyticsType ?: "unknown",
    msgId = hashCode(),
    url = this.url,
    title = this.title,
    msg = this.message,
)

/**
 * Like the chat converter, a null or 0L timestamp is replaced by the current time, and url is
 * carried over as conversationUrl.
 */
fun PushMessageDto.AssignTo.toBo() = PushMessageBo.AssignTo(
    source = this.analyticsType ?: "unknown",
    conversationUrl = this.url,
    title = this.title,
    msg = this.msg,
    pageId = Page.Id(this.pageId),
    subscriberId = User.Id(this.userId),
    pageName = this.pageName,
    subscriberName = this.userName,
    subscriberProfilePic = this.userAvatarUrl,
    timestamp = timestamp?.takeIf { it != 0L } ?: System.currentTimeMillis(),
)

/**
 * Only the raw type string is kept, so nothing else from an unrecognised payload reaches the
 * domain.
 */
fun PushMessageDto.Unknown.toBo() = PushMessageBo.Unknown(rawType = this.type)
