/*
 * Builds the NavDirections that the conversation screen uses to move to another conversation, a
 * custom menu or a channel-replace confirmation. Callers go through the companion factories, which
 * wrap the arguments in private data classes. Each class pairs a navigation action id with a
 * Bundle that its arguments getter builds. Every getter decides at run time, by checking the
 * argument's class, whether to store a value as Parcelable or Serializable. A required argument of
 * a type that is neither raises UnsupportedOperationException when the bundle is read, not when
 * the direction is created.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceParams
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

class ConversationFragmentDirections private constructor() {

    /**
     * Being a data class, two directions with equal arguments compare equal.
     */
    private data class NavigateToConversation(
        val conversationId: Conversation.Id,
        val paramsId: String,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null,
        val openedFromSearch: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_conversation

        /**
         * The getter has no backing field, so each read builds and returns a new Bundle.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is on the declared class, not on the value, so every call takes the
                // same branch.
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    result.putParcelable("conversationId", this.conversationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    result.putSerializable("conversationId", this.conversationId as Serializable)
                } else {
                    throw UnsupportedOperationException(Conversation.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike conversationId, an optional id whose type is neither Parcelable nor
                // Serializable is left out of the bundle instead of throwing. A null channelId of
                // a supported type is still written under its key, with a null value.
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
                // The flag and paramsId are always written, so the receiving screen can read both
                // without a missing-key case.
                result.putBoolean("openedFromSearch", this.openedFromSearch)
                result.putString("paramsId", this.paramsId)
                return result
            }
    }

    private data class NavigateToMenu(
        val params: CustomMenuArgs
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_menu

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The argument goes under the key "params", the same key the channel-replace
                // direction uses, with the same Parcelable-then-Serializable choice.
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToConfirmChannelReplace(
        val params: ConfirmChannelReplaceParams
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_confirm_channel_replace

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {

        /**
         * When channelId, messageId or openedFromSearch are left out, the bundle gets null, null
         * and false.
         */
        fun navigateToConversation(
            conversationId: Conversation.Id,
            paramsId: String,
            channelId: ChannelId? = null,
            messageId: Message.Id? = null,
            openedFromSearch: Boolean = false
        ): NavDirections = NavigateToConversation(conversationId, paramsId, channelId, messageId, openedFromSearch)

        fun navigateToMenu(params: CustomMenuArgs): NavDirections = NavigateToMenu(params)

        fun navigateToConfirmChannelReplace(params: ConfirmChannelReplaceParams): NavDirections =
            NavigateToConfirmChannelReplace(params)
    }
}
