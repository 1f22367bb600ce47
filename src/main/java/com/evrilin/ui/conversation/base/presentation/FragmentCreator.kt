/*
 * Turns a conversation channel into the message list page for that channel, passing the
 * conversation id, the channel's own id and an optional message id into MessageListFragmentArgs.
 * Only the MessageSendParams differ between channels: seven visibility flags for the filter,
 * refresh and attachment controls. A channel subtype with no branch is rejected with
 * IllegalArgumentException, so a new channel type needs its own branch here before it can be
 * shown.
 */
package com.evrilin.ui.conversation.base.presentation

import androidx.fragment.app.Fragment
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragmentArgs
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams

internal object FragmentCreator {

    /**
     * Builds a new MessageListFragment on every call and passes conversationId and messageId
     * through unchanged; messageId may be null. For example, a Telegram channel gets configure
     * filters, clear filters, refresh, text and photo enabled, with video and audio hidden, which
     * is the same set of flags Facebook gets.
     */
    fun create(
        channel: Conversation.Channel,
        conversationId: Conversation.Id,
        messageId: Message.Id?
    ): Fragment {
        // Flags per branch: Whatsapp enables all seven; Instagram hides configure filters, video
        // and audio; Telegram and Facebook hide only video and audio; Sms shows just the text
        // option and hides filters and refresh as well; TikTok shows clear filters, text and photo
        // and hides configure filters, refresh, video and audio. The branches are is type tests,
        // so a subclass of one of these channel types takes that type's branch.
        return when (channel) {
            is Conversation.Channel.Whatsapp -> MessageListFragment(
                MessageListFragmentArgs(
                    conversationId = conversationId,
                    channelId = channel.id,
                    messageSendParams = MessageSendParams(
                        isConfigureFiltersVisible = true,
                        isClearFiltersVisible = true,
                        isRefreshChatVisible = true,
                        isTextOptionVisible = true,
                        isPhotoOptionVisible = true,
                        isVideoOptionVisible = true,
                        isAudioOptionVisible = true
                    ),
                    messageId = messageId
                )
            )
            is Conversation.Channel.Instagram -> MessageListFragment(
                args = MessageListFragmentArgs(
                    conversationId = conversationId,
                    channelId = channel.id,
                    messageSendParams = MessageSendParams(
                        isConfigureFiltersVisible = false,
                        isClearFiltersVisible = true,
                        isRefreshChatVisible = true,
                        isTextOptionVisible = true,
                        isPhotoOptionVisible = true,
                        isVideoOptionVisible = false,
                        isAudioOptionVisible = false
                    ),
                    messageId = messageId
                )
            )
            is Conversation.Channel.Telegram -> MessageListFragment(
                args = MessageListFragmentArgs(
                    conversationId = conversationId,
                    channelId = channel.id,
                    messageSendParams = MessageSendParams(
                        isConfigureFiltersVisible = true,
                        isClearFiltersVisible = true,
                        isRefreshChatVisible = true,
                        isTextOptionVisible = true,
                        isPhotoOptionVisible = true,
                        isVideoOptionVisible = false,
                        isAudioOptionVisible = false
                    ),
                    messageId = messageId
                )
            )
            is Conversation.Channel.Facebook -> MessageListFragment(
                args = MessageListFragmentArgs(
                    conversationId = conversationId,
                    channelId = channel.id,
                    messageSendParams = MessageSendParams(
                        isConfigureFiltersVisible = true,
                        isClearFiltersVisible = true,
                        isRefreshChatVisible = true,
                        isTextOptionVisible = true,
                        isPhotoOptionVisible = true,
                        isVideoOptionVisible = false,
                        isAudioOptionVisible = false
                    ),
                    messageId = messageId
                )
            )
            is Conversation.Channel.Sms -> MessageListFragment(
                args = MessageListFragmentArgs(
                    conversationId = conversationId,
                    channelId = channel.id,
                    messageSendParams = MessageSendParams(
                        isConfigureFiltersVisible = false,
                        isClearFiltersVisible = false,
                        isRefreshChatVisible = false,
                        isTextOptionVisible = true,
                        isPhotoOptionVisible = false,
                        isVideoOptionVisible = false,
                        isAudioOptionVisible = false
                    ),
                    messageId = messageId
                )
            )
            is Conversation.Channel.TikTok -> MessageListFragment(
                args = MessageListFragmentArgs(
                    conversationId = conversationId,
                    channelId = channel.id,
                    messageSendParams = MessageSendParams(
                        isConfigureFiltersVisible = false,
                        isClearFiltersVisible = true,
                        isRefreshChatVisible = false,
                        isTextOptionVisible = true,
                        isPhotoOptionVisible = true,
                        isVideoOptionVisible = false,
                        isAudioOptionVisible = false
                    ),
                    messageId = messageId
                )
            )
            else -> throw IllegalArgumentException("Unknown channel type: $channel")
        }
    }
}
