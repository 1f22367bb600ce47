/*
 * Push action for a message tied to a page and channel, carrying sender identity with optional
 * avatar and labels, the message text, channel id, timestamp and a notifyAdmin flag; analyticsType
 * goes to PushAction.
 */
package app.action

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

data class LcMessageAction(
    override val analyticsType: String,
    val pageId: Page.Id,
    val pageName: String,
    val userId: User.Id,
    val userName: String,
    val userAvatarUrl: String?,
    val userLabels: List<String>?,
    val message: String,
    val channelId: ChannelId,
    val timestamp: Long,
    val notifyAdmin: Boolean
) : PushAction(analyticsType) {

    /**
     * An absent avatar or absent labels print as "null".
     */
    override fun toString(): String =
        "LcMessage(analyticsType=$analyticsType, pageId=$pageId, pageName=$pageName, userId=$userId, " +
            "userName=$userName, userAvatarUrl=$userAvatarUrl, userLabels=$userLabels, message=$message, " +
            "channelId=$channelId, timestamp=$timestamp, notifyAdmin=$notifyAdmin)"
}
