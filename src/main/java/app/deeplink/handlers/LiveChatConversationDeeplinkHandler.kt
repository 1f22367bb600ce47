/*
 * Turns live-chat deeplinks into a DeeplinkResult that opens a conversation. It accepts two forms:
 * the app-scheme live_chat link and an allowed HTTPS link with a /.../chat/... path. resolve
 * expects a URI that passed matches, reads ids from the query or path, and wraps them with a page
 * context.
 */
package app.deeplink.handlers

import android.net.Uri
import app.channels.events.DeeplinkAction
import app.channels.systemfield.DeeplinkStrings
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ChannelIdResolver
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams
import deeplinks.DeeplinkHandler
import deeplinks.DeeplinkResult
import deeplinks.PageDeeplinkContext
import links.isAllowedHttpsUri
import links.isAppScheme

data object LiveChatConversationDeeplinkHandler : DeeplinkHandler {

    val DEEPLINK_PATTERNS = listOf(
        "chatapp://live_chat?acc_id={acc_id}&sub_id={sub_id}&channel*={channel}&messageID*={message_id}",
        "https://app.chatapp.example/fb12345/chat/0123456?channel={channel_id}&messageID*={message_id}"
    )

    override fun matches(uri: Uri): Boolean {
        // Because && binds tighter than ||, this reads as app-scheme match OR (allowed HTTPS AND
        // three segments AND second is chat); /fb12345/chat/0123456 splits into [fb12345, chat,
        // 0123456] and matches.
        return isLiveChatUri(uri) || isAllowedHttpsUri(uri)
            && uri.pathSegments.size == 3
            && uri.pathSegments[1] == "chat"
    }

    override fun resolve(id: Page.Id, uri: Uri): DeeplinkResult {
        val uriPageId: Page.Id?
        val userId: User.Id?
        val channelId: ChannelId?
        val messageId: Message.Id?

        if (isLiveChatUri(uri)) {
            // Numeric parsing turns non-numbers into null and normalises the text, so acc_id=007
            // becomes Page.Id("7").
            uriPageId = uri.getQueryParameter("acc_id")?.toLongOrNull()?.let { Page.Id("$it") }
            userId = uri.getQueryParameter("sub_id")?.toLongOrNull()?.let { User.Id("$it") }
            channelId = uri.getQueryParameter("channel")?.let { ChannelIdResolver.findChannelId(it) }
            messageId = uri.getQueryParameter("messageID")?.toLongOrNull()?.let { Message.Id(it.toLong()) }
        } else {
            // Web link: /fb{pageId}/chat/{userId}
            uriPageId = uri.pathSegments.getOrNull(0)?.removePrefix("fb")?.toLongOrNull()?.let { Page.Id("$it") }
            // For /fb12345/chat/0123456 the page id is 12345 once fb is stripped, and the user id
            // is 123456 because the leading zero is lost in the Long round trip.
            userId = uri.pathSegments.getOrNull(2)?.toLongOrNull()?.let { User.Id("$it") }
            channelId = uri.getQueryParameter("channel")?.let { ChannelIdResolver.findChannelId(it) }
            messageId = uri.getQueryParameter("messageID")?.toLongOrNull()?.let { Message.Id(it.toLong()) }
        }
        val context = PageDeeplinkContext(uriPageId)
        // A missing or non-numeric page or user id makes requireNotNull throw
        // IllegalArgumentException rather than return a result; channel and message may stay null.
        return DeeplinkResult(
            DeeplinkAction(
                DeeplinkStrings.liveChatConversation,
                ConversationParams(
                    ConversationBo.Id(requireNotNull(uriPageId), requireNotNull(userId)),
                    channelId,
                    messageId,
                )
            ),
            context,
        )
    }

    /**
     * Only the presence of the acc_id and sub_id names is checked here; their values are parsed in
     * resolve.
     */
    fun isLiveChatUri(uri: Uri): Boolean =
        uri.isAppScheme() && uri.host == "live_chat"
            && uri.queryParameterNames.contains("acc_id")
            && uri.queryParameterNames.contains("sub_id")
}
