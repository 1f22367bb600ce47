/*
 * Rebuilds the fragment's navigation arguments from a Bundle. Each key is read in turn.
 * conversationId, channelId and messageSendParams must be present and non-null, while messageId is
 * optional and defaults to null. Before an object value is read, its declared type is checked to
 * be Parcelable or Serializable. Any failed check throws, so no partly filled arguments are ever
 * returned.
 */
package app.livechat.conversation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams
import java.io.Serializable

/**
 * Implementing NavArgs lets the navigation library use this class as the fragment's typed
 * arguments.
 */
data class MessageListFragmentArgs(
    val conversationId: ConversationBo.Id,
    val channelId: ChannelId,
    val messageSendParams: MessageSendParams,
    val messageId: Message.Id?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageListFragmentArgs {
            // The class loader is set first so the Bundle can unparcel these app-defined types
            // when the values are read below.
            bundle.classLoader = MessageListFragmentArgs::class.java.classLoader
            val conversationId: ConversationBo.Id?
            if (bundle.containsKey("conversationId")) {
                // The type check runs only when the key is present. A missing key skips it and
                // throws IllegalArgumentException in the else branch.
                if (!Parcelable::class.java.isAssignableFrom(ConversationBo.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        ConversationBo.Id::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ConversationBo.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The stored value may itself be null, so it is cast to a nullable type and
                // rejected just below.
                conversationId = bundle["conversationId"] as ConversationBo.Id?
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            if (conversationId == null) {
                throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
            }
            val channelId: ChannelId?
            if (bundle.containsKey("channelId")) {
                if (!Parcelable::class.java.isAssignableFrom(ChannelId::class.java) && !Serializable::class.java.isAssignableFrom(
                        ChannelId::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ChannelId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                channelId = bundle["channelId"] as ChannelId?
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            if (channelId == null) {
                throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
            }
            // These are the same required-key rules written as early exits. A missing key, an
            // unsupported type or a null value each throw, in that order.
            if (!bundle.containsKey("messageSendParams")) {
                throw java.lang.IllegalArgumentException("Required argument \"messageSendParams\" is missing and does not have an android:defaultValue")
            }
            if (!android.os.Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java) && !java.io.Serializable::class.java.isAssignableFrom(
                    MessageSendParams::class.java
                )
            ) {
                throw java.lang.UnsupportedOperationException(
                    MessageSendParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val messageSendParams = bundle["messageSendParams"] as MessageSendParams?
            if (messageSendParams == null) {
                throw IllegalArgumentException("Argument \"messageSendParams\" is marked as non-null but was passed a null value.")
            }
            // For messageId an absent key yields null instead of an error. A present key still has
            // its type checked and may hold null.
            val messageId: Message.Id?
            if (bundle.containsKey("messageId")) {
                if (!Parcelable::class.java.isAssignableFrom(Message.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        Message.Id::class.java
                    )
                ) {
                    throw java.lang.UnsupportedOperationException(Message.Id::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                messageId = bundle["messageId"] as Message.Id?
            } else {
                messageId = null
            }
            // Only reached after the three required values have passed their null checks.
            return MessageListFragmentArgs(conversationId, channelId, messageSendParams, messageId)
        }
    }
}
