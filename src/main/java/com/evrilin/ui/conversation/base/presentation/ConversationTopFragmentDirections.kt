/*
 * Builds the navigation directions for three actions from the conversation top screen: opening a
 * conversation, opening a custom menu, and confirming a channel replace. Callers get each
 * direction only from the companion factories, which return private data classes, and the
 * navigation framework then reads actionId and arguments. Each arguments getter fills a Bundle by
 * checking at runtime whether the argument's class is Parcelable or Serializable. A required
 * argument whose class is neither throws, while a nullable id whose class is neither is simply not
 * written.
 */
package com.evrilin.ui.conversation.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceParams
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

@Suppress("unused")
class ConversationTopFragmentDirections private constructor() {
    /**
     * Directions to a conversation; being a data class, two instances with equal fields compare
     * equal. The receiving screen must read the same key strings written below.
     */
    private data class NavigateToConversation(
        val conversationId: Conversation.Id,
        val channelId: ChannelId?,
        val messageId: Message.Id?,
        val openedFromSearch: Boolean,
        val userName: String?,
        val userAva: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_conversation

        /**
         * Each cast below runs only in the branch whose isAssignableFrom check matched, so it
         * holds at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                result.putParcelable("conversationId", this.conversationId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                result.putSerializable("conversationId", this.conversationId as Serializable)
            } else {
                // This throws when arguments is read, at navigation time, not when the direction
                // is created.
                throw UnsupportedOperationException(
                    Conversation.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The nullable cast lets a null channelId through, so the key is stored with a null
            // value; if ChannelId is neither type, no key is written.
            if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
                result.putParcelable("channelId", this.channelId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                result.putSerializable("channelId", this.channelId as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
                result.putParcelable("messageId", this.messageId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                result.putSerializable("messageId", this.messageId as Serializable?)
            }
            // False unless the factory caller passes true.
            result.putBoolean("openedFromSearch", this.openedFromSearch)
            // Null names and avatars are stored as null values under their keys.
            result.putString("userName", this.userName)
            result.putString("userAva", this.userAva)
            // A fresh Bundle is built on every read of arguments.
            return result
        }
    }

    /**
     * Menu directions carry one required "params" entry.
     */
    private data class NavigateToMenu(
        val params: CustomMenuArgs,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_menu

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                throw UnsupportedOperationException(
                    CustomMenuArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    /**
     * Uses the same "params" key as the menu direction; the two are told apart only by actionId.
     */
    private data class NavigateToConfirmChannelReplace(
        val params: ConfirmChannelReplaceParams,
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_confirm_channel_replace

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ConfirmChannelReplaceParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    /**
     * These factories are the only way to create directions, because the data classes are private
     * and the outer constructor is private.
     */
    companion object {
        /**
         * Only conversationId is required; for example navigateToConversation(id) yields a bundle
         * with openedFromSearch false and null channel, message, name and avatar.
         */
        fun navigateToConversation(
            conversationId: Conversation.Id,
            channelId: ChannelId? = null,
            messageId: Message.Id? = null,
            openedFromSearch: Boolean = false,
            userName: String? = null,
            userAva: String? = null
        ): NavDirections = NavigateToConversation(conversationId, channelId, messageId, openedFromSearch, userName, userAva)

        fun navigateToMenu(params: CustomMenuArgs): NavDirections = NavigateToMenu(params)

        fun navigateToConfirmChannelReplace(params: ConfirmChannelReplaceParams): NavDirections = NavigateToConfirmChannelReplace(params)
    }
}
