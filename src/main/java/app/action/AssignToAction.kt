/*
 * Immutable push action carrying a link, optional title, message, page and user identity with
 * optional avatar, and a timestamp; analyticsType is forwarded to PushAction.
 */
package app.action

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

data class AssignToAction(
    override val analyticsType: String,
    val url: String,
    val title: String?,
    val message: String,
    val pageId: Page.Id,
    val pageName: String,
    val userId: User.Id,
    val userName: String,
    val userAvatarUrl: String?,
    val timestamp: Long
) : PushAction(analyticsType) {

    /**
     * Labels the output "AssignTo" instead of the class name.
     */
    override fun toString(): String =
        "AssignTo(analyticsType=$analyticsType, url=$url, title=$title, message=$message, pageId=$pageId, " +
            "pageName=$pageName, userId=$userId, userName=$userName, userAvatarUrl=$userAvatarUrl, " +
            "timestamp=$timestamp)"
}
