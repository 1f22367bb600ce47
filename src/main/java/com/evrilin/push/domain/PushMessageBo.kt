/*
 * Models push payloads as a sealed set of variants, each carrying an analytics type, so a `when`
 * over chat messages, deeplinks, assignments and unrecognized types can be exhaustive.
 */
package com.evrilin.push.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

/**
 * Each variant passes its own analyticsType to this constructor, so the base value and the
 * override agree.
 */
sealed class PushMessageBo(
    open val analyticsType: String
) {

    companion object {
        /**
         * Reported for every Unknown message, whatever its raw type.
         */
        const val ANALYTICS_TYPE_UNKNOWN = "unknown"
    }

    data class LcMessage(
        override val analyticsType: String,
        val pageId: Page.Id,
        val pageName: String,
        val userId: User.Id,
        val userName: String,
        val userAvatarUrl: String? = null,
        val userLabels: List<String>? = null,
        val message: String,
        val channelId: ChannelId,
        val timestamp: Long,
        val notifyAdmin: Boolean = false
    ) : PushMessageBo(analyticsType)

    data class Deeplink(
        override val analyticsType: String,
        val id: Int,
        val url: String,
        val title: String,
        val message: String
    ) : PushMessageBo(analyticsType)

    /**
     * Unlike Deeplink, title may be null here.
     */
    data class AssignTo(
        override val analyticsType: String,
        val url: String,
        val title: String?,
        val message: String,
        val pageId: Page.Id,
        val pageName: String,
        val userId: User.Id,
        val userName: String,
        val userAvatarUrl: String? = null,
        val timestamp: Long
    ) : PushMessageBo(analyticsType)

    /**
     * Keeps the unrecognized raw type in `type`, since analyticsType is fixed to
     * ANALYTICS_TYPE_UNKNOWN.
     */
    data class Unknown(val type: String) : PushMessageBo(ANALYTICS_TYPE_UNKNOWN)

}
