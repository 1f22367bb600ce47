package com.evrilin.ui.livechat.conversation.base

import android.net.Uri
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.ChannelIdResolver
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams

/**
 * The "notify admin" link (acc_id, sub_id, channel, messageID) opens that conversation in live chat.
 * Body as in app/deeplink/handlers/NotifyAdminDeeplinkHandler.kt.
 */
data object NotifyAdminDeeplinkHandler : ExternalDeeplinkHandler {

    override val samples = listOf("chatapp://notify_admin?acc_id={acc_id}&sub_id={sub_id}&channel={channel}&messageID={message_id}")

    /**
     * Only the presence of acc_id and sub_id is checked here; their values are parsed in handle.
     */
    override fun matches(uri: Uri): Boolean =
        uri.hasEvrilinScheme() && uri.host == "notify_admin"
            && uri.queryParameterNames.contains("acc_id")
            && uri.queryParameterNames.contains("sub_id")

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        // Ids pass through Long and back, so "007" becomes "7"; non-numeric values become null.
        val uriPageId: Page.Id? = uri.getQueryParameter("acc_id")?.toLongOrNull()?.let { Page.Id("$it") }
        val userId: User.Id? = uri.getQueryParameter("sub_id")?.toLongOrNull()?.let { User.Id("$it") }
        val channelId = uri.getQueryParameter("channel")?.let { ChannelIdResolver.findChannelId(it) }
        val messageId = uri.getQueryParameter("messageID")?.toLongOrNull()?.let { Message.Id(it) }
        // The scope uses the URI's page id, not the one passed in.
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
}
