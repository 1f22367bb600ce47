package com.evrilin.ui.livechat.conversation.base

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ChannelIdResolver
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ex.isEvrilinAppLink
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams

/**
 * Opens one live chat conversation, from the app link (acc_id, sub_id, optional channel and messageID)
 * or from a web link /fb{pageId}/chat/{userId}. Body as in app/deeplink/handlers/LiveChatConversationDeeplinkHandler.kt.
 */
data object LiveChatConversationDeeplinkHandler : ExternalDeeplinkHandler {

    override val samples = listOf(
        "chatapp://live_chat?acc_id={acc_id}&sub_id={sub_id}&channel*={channel}&messageID*={message_id}",
        "https://app.chatapp.example/fb12345/chat/0123456?channel={channel_id}&messageID*={message_id}"
    )

    /**
     * && binds tighter than ||, so the segment checks apply only to the https form.
     */
    override fun matches(uri: Uri): Boolean {
        return isLiveChatUri(uri) || uri.isEvrilinAppLink()
            && uri.pathSegments.size == 3
            && uri.pathSegments[1] == "chat"
    }

    /**
     * The scope is the account of the page id in the URI, not the one passed in.
     */
    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        val uriPageId: Page.Id?
        val userId: User.Id?
        val channelId: ChannelId?
        val messageId: Message.Id?

        if (isLiveChatUri(uri)) {
            // Ids pass through Long and back, so "007" becomes "7"; non-numeric values become null.
            uriPageId = uri.getQueryParameter("acc_id")?.toLongOrNull()?.let { Page.Id("$it") }
            userId = uri.getQueryParameter("sub_id")?.toLongOrNull()?.let { User.Id("$it") }
            channelId = uri.getQueryParameter("channel")?.let { ChannelIdResolver.findChannelId(it) }
            messageId = uri.getQueryParameter("messageID")?.toLongOrNull()?.let { Message.Id(it) }
        } else {
            // Web link: /fb{pageId}/chat/{userId}
            uriPageId = uri.pathSegments.getOrNull(0)?.removePrefix("fb")?.toLongOrNull()?.let { Page.Id("$it") }
            userId = uri.pathSegments.getOrNull(2)?.toLongOrNull()?.let { User.Id("$it") }
            channelId = uri.getQueryParameter("channel")?.let { ChannelIdResolver.findChannelId(it) }
            messageId = uri.getQueryParameter("messageID")?.toLongOrNull()?.let { Message.Id(it) }
        }
        return ExternalDeeplinkResult(
            action = GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.LiveChatConversation,
                ConversationParams(
                    Conversation.Id(requireNotNull(uriPageId), requireNotNull(userId)),
                    channelId,
                    messageId,
                ),
            ),
            scope = ExternalDeeplinkResult.Scope.Account(uriPageId),
        )
    }

    /**
     * The app link of one conversation (what [handle] reads back): acc_id, sub_id and the channel name.
     * Notifications set it as their intent data, which also keeps one PendingIntent per conversation.
     */
    fun constructUri(pageId: Page.Id, userId: User.Id, channelId: ChannelId): Uri =
        Uri.parse("evrilin://live_chat").buildUpon()
            .appendQueryParameter("acc_id", pageId.asStringId())
            .appendQueryParameter("sub_id", userId.asStringId())
            .appendQueryParameter("channel", channelId.name)
            .build()

    private fun isLiveChatUri(uri: Uri): Boolean =
        uri.hasEvrilinScheme() && uri.host == "live_chat"
            && uri.queryParameterNames.contains("acc_id")
            && uri.queryParameterNames.contains("sub_id")
}
