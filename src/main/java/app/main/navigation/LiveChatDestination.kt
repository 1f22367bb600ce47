/*
 * Main destination for the live chat tab that carries the page, user, message and channel ids into
 * a DispatchTask. As a data class it compares on all four ids, while toString is written by hand.
 */
package app.main.navigation

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.main.MainScreenTab
import app.dispatch.DispatchTask

data class LiveChatDestination(val pageId: Page.Id, val userId: User.Id?, val messageId: Message.Id?, val channelId: ChannelId?) :
    MainDestination(MainScreenTab.LIVE_CHAT, DispatchTask(pageId, userId, messageId, channelId, 12)) {

    override fun toString(): String {
        return "LiveChat(pageId=" + pageId + ", userId=" + userId + ", messageId=" + messageId + ", channelId=" + channelId + ")"
    }
}
