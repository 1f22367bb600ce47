/*
 * Builds the navigation actions that leave the conversation top screen, each pairing a fixed
 * action id with a Bundle of arguments. Callers use only the companion factory functions, which
 * return private data classes typed as NavDirections. Every arguments getter builds a new Bundle
 * each time it is read. It picks putParcelable or putSerializable for each argument by checking
 * the argument's class at runtime.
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

/**
 * The private constructor means this class is never created; only its companion functions are
 * used.
 */
class ConversationTopFragmentDirections private constructor() {
    companion object {
        /**
         * Only conversationId is required; omitted optional values are still written to the Bundle
         * as null or false.
         */
        fun navigateToConversation(
            conversationId: Conversation.Id,
            channelId: ChannelId? = null,
            messageId: Message.Id? = null,
            openedFromSearch: Boolean = false,
            userName: String? = null,
            userAva: String? = null,
        ): NavDirections = NavigateToConversation(
            conversationId,
            channelId,
            messageId,
            openedFromSearch,
            userName,
            userAva
        )

        fun navigateToMenu(params: CustomMenuArgs): NavDirections = NavigateToMenu(params)

        fun navigateToConfirmChannelReplace(params: ConfirmChannelReplaceParams): NavDirections =
            NavigateToConfirmChannelReplace(params)
    }

    /**
     * Data class equality compares the params, so two directions built from equal params are
     * equal.
     */
    private data class NavigateToConfirmChannelReplace(
        val params: ConfirmChannelReplaceParams,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_confirm_channel_replace

        /**
         * The isAssignableFrom check guards each cast, so the cast warning is suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable. A type implementing neither throws UnsupportedOperationException
                // when arguments is read, not when the object is built.
                when {
                    Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java) ->
                        putParcelable("params", this@NavigateToConfirmChannelReplace.params as Parcelable)
                    Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java) ->
                        putSerializable("params", this@NavigateToConfirmChannelReplace.params as Serializable)
                    else -> throw UnsupportedOperationException(
                        "${ConfirmChannelReplaceParams::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    private data class NavigateToConversation(
        val conversationId: Conversation.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null,
        val openedFromSearch: Boolean = false,
        val userName: String? = null,
        val userAva: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_conversation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // The conversation id is mandatory, so this branch throws if its type fits
                    // neither interface.
                    Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ->
                        putParcelable("conversationId", this@NavigateToConversation.conversationId as Parcelable)
                    Serializable::class.java.isAssignableFrom(Conversation.Id::class.java) ->
                        putSerializable("conversationId", this@NavigateToConversation.conversationId as Serializable)
                    else -> throw UnsupportedOperationException(
                        "${Conversation.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                when {
                    // This when has no else branch, so an unsupported ChannelId type silently
                    // leaves the key out. A null channelId passes the nullable cast and is stored
                    // as a null value under the key.
                    Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ->
                        putParcelable("channelId", this@NavigateToConversation.channelId as Parcelable?)
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java) ->
                        putSerializable("channelId", this@NavigateToConversation.channelId as Serializable?)
                }
                when {
                    // The same rule applies as for channelId: an unsupported type omits the key,
                    // and null is stored as null.
                    Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ->
                        putParcelable("messageId", this@NavigateToConversation.messageId as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Message.Id::class.java) ->
                        putSerializable("messageId", this@NavigateToConversation.messageId as Serializable?)
                }
                // Key strings here must match the names the destination reads its arguments by.
                putBoolean("openedFromSearch", this@NavigateToConversation.openedFromSearch)
                // A null userName or userAva is stored as a null string under its key.
                putString("userName", this@NavigateToConversation.userName)
                putString("userAva", this@NavigateToConversation.userAva)
            }
    }

    /**
     * This follows the same single-argument pattern as the channel-replace action, using the
     * shared key "params".
     */
    private data class NavigateToMenu(
        val params: CustomMenuArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_menu

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                // As above, an unsupported CustomMenuArgs type fails only when the Bundle is
                // built.
                when {
                    Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) ->
                        putParcelable("params", this@NavigateToMenu.params as Parcelable)
                    Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java) ->
                        putSerializable("params", this@NavigateToMenu.params as Serializable)
                    else -> throw UnsupportedOperationException(
                        "${CustomMenuArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }
}
