/*
 * Resolves app-scheme notify_admin links into the same live-chat conversation action that the
 * live-chat handler produces, reading page, user, channel and message ids from the query.
 */
package app.deeplink.handlers

import android.net.Uri
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import com.evrilin.domain.entity.ChannelIdResolver
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import deeplinks.DeeplinkHandler
import deeplinks.DeeplinkResult
import deeplinks.PageDeeplinkContext
import links.isAppScheme

data object NotifyAdminDeeplinkHandler : DeeplinkHandler {

    val DEEPLINK_PATTERNS = listOf("chatapp://notify_admin?acc_id={acc_id}&sub_id={sub_id}&channel={channel}&messageID={message_id}")

    /**
     * Only the host and the presence of acc_id and sub_id are checked; their values are parsed in
     * resolve.
     */
    override fun matches(uri: Uri): Boolean =
        uri.isAppScheme() && uri.host == "notify_admin"
            && uri.queryParameterNames.contains("acc_id")
            && uri.queryParameterNames.contains("sub_id")

    override fun resolve(id: Page.Id, uri: Uri): DeeplinkResult {
        // A non-numeric value, such as acc_id=abc, becomes null here and then fails requireNotNull
        // below.
        val uriPageId: Page.Id? = uri.getQueryParameter("acc_id")?.toLongOrNull()?.let { Page.Id("$it") }
        val userId: User.Id? = uri.getQueryParameter("sub_id")?.toLongOrNull()?.let { User.Id("$it") }
        // channel and messageID may be absent; they then stay null in ConversationParams.
        val channelId = uri.getQueryParameter("channel")?.let { ChannelIdResolver.findChannelId(it) }
        val messageId = uri.getQueryParameter("messageID")?.toLongOrNull()?.let { Message.Id(it.toLong()) }
        val context = PageDeeplinkContext(uriPageId)
        // Throws IllegalArgumentException when either required id is null.
        return DeeplinkResult(
            DeeplinkAction(
                DeeplinkStrings.liveChatConversation,
                ConversationParams(
                    ConversationBo.Id(requireNotNull(uriPageId), requireNotNull(userId)),
                    channelId,
                    messageId
                )
            ),
            context,
        )
    }
}
