/*
 * Packs the message list screen's navigation arguments (conversation, channel, send parameters and
 * an optional message to focus) into a Bundle or SavedStateHandle and unpacks them again. Each
 * write method picks, per argument, between the Parcelable and Serializable paths by checking the
 * argument's class at runtime, and throws for a required argument whose type fits neither. The
 * read methods check each key in a fixed order and throw on the first required argument that is
 * missing or null. Writing with toBundle and reading with fromBundle, or toSavedStateHandle with
 * fromSavedStateHandle, gives back an equal data-class instance when every type passes those
 * checks.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import java.io.Serializable

/**
 * Holds three required arguments and one optional one, each saved under a key equal to its
 * property name; messageId defaults to null, so callers can leave it out.
 */
data class MessageListFragmentArgs(
    val conversationId: Conversation.Id,
    val channelId: ChannelId,
    val messageSendParams: MessageSendParams,
    val messageId: Message.Id? = null
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, so changing the returned Bundle never changes this
     * instance's fields.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            result.putParcelable("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            result.putSerializable("conversationId", this.conversationId as Serializable)
        } else {
            // A Kotlin enum passes the Serializable test above, because java.lang.Enum implements
            // Serializable, so this branch is reached only by a type that is neither Parcelable,
            // Serializable nor an enum.
            throw UnsupportedOperationException(Conversation.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same choice as for conversationId; a failure here comes after conversationId is already
        // in the local Bundle, but that Bundle is dropped with the exception.
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putParcelable("channelId", this.channelId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putSerializable("channelId", this.channelId as Serializable)
        } else {
            throw UnsupportedOperationException(ChannelId::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
            result.putParcelable("messageSendParams", this.messageSendParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
            result.putSerializable("messageSendParams", this.messageSendParams as Serializable)
        } else {
            throw UnsupportedOperationException(MessageSendParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable casts let a null messageId be stored as an explicit null under the key, so
        // fromBundle later sees the key and reads null. There is no else branch, so for a type
        // outside both paths the key is left out and no exception is raised.
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.putParcelable("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.putSerializable("messageId", this.messageId as Serializable?)
        }
        // The Bundle holds four keys when messageId was written, otherwise three.
        return result
    }

    /**
     * Mirrors toBundle key for key, so a handle built here can be read with fromSavedStateHandle.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            // set takes the value as given; the cast only decides which type check the value must
            // pass before it is stored.
            result.set("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            result.set("conversationId", this.conversationId as Serializable)
        } else {
            throw UnsupportedOperationException(Conversation.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.set("channelId", this.channelId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.set("channelId", this.channelId as Serializable)
        } else {
            throw UnsupportedOperationException(ChannelId::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
            result.set("messageSendParams", this.messageSendParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
            result.set("messageSendParams", this.messageSendParams as Serializable)
        } else {
            throw UnsupportedOperationException(MessageSendParams::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in toBundle, a null messageId is stored as a null under the key rather than left out.
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.set("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.set("messageId", this.messageId as Serializable?)
        }
        return result
    }

    /**
     * The suppressions cover the whole companion, whose two readers repeat one
     * type-check-then-null-check block per argument.
     */
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageListFragmentArgs {
            // The class loader must be set before any value is read, so that custom Parcelable
            // classes of the app can be found when the Bundle unparcels its contents.
            bundle.setClassLoader(MessageListFragmentArgs::class.java.classLoader)
            val __conversationId : Conversation.Id?
            if (bundle.containsKey("conversationId")) {
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    // The value is cast to the declared type, so a value of some other type under
                    // this key fails here with a ClassCastException.
                    __conversationId = bundle.get("conversationId") as Conversation.Id?
                } else {
                    throw UnsupportedOperationException(Conversation.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a Bundle made by toBundle always has this key, so this check only
                // fires when a caller put null there by hand.
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                // Reading stops at the first missing required key; later arguments are not
                // examined.
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __channelId : ChannelId?
            if (bundle.containsKey("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    __channelId = bundle.get("channelId") as ChannelId?
                } else {
                    throw UnsupportedOperationException(ChannelId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__channelId == null) {
                    throw IllegalArgumentException("Argument \"channelId\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Read after channelId, so with both missing the error names channelId.
            val __messageSendParams : MessageSendParams?
            if (bundle.containsKey("messageSendParams")) {
                if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
                    __messageSendParams = bundle.get("messageSendParams") as MessageSendParams?
                } else {
                    throw UnsupportedOperationException(MessageSendParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__messageSendParams == null) {
                    throw IllegalArgumentException("Argument \"messageSendParams\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageSendParams\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Unlike the three required arguments, a null read here is accepted and passed through
            // as null.
            val __messageId : Message.Id?
            if (bundle.containsKey("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    __messageId = bundle.get("messageId") as Message.Id?
                } else {
                    throw UnsupportedOperationException(Message.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key falls back to the same null default that the constructor gives
                // messageId.
                __messageId = null
            }
            // By this point the three required locals have passed their null checks, so Kotlin
            // treats them as non-null in the constructor call.
            return MessageListFragmentArgs(__conversationId, __channelId, __messageSendParams, __messageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageListFragmentArgs {
            val __conversationId : Conversation.Id?
            if (savedStateHandle.contains("conversationId")) {
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    // The type parameter given to get names the expected type; no cast operator is
                    // written here.
                    __conversationId = savedStateHandle.get<Conversation.Id?>("conversationId")
                } else {
                    throw UnsupportedOperationException(Conversation.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // contains is true for a key stored with a null value, so a handle built by set
                // with null reaches this branch rather than the missing-key one.
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null " +
                        "but was passed a null value")
                }
            } else {
                // These messages differ from fromBundle's only by the missing final period on the
                // null case above.
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __channelId : ChannelId?
            if (savedStateHandle.contains("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    __channelId = savedStateHandle.get<ChannelId?>("channelId")
                } else {
                    throw UnsupportedOperationException(ChannelId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__channelId == null) {
                    throw IllegalArgumentException("Argument \"channelId\" is marked as non-null " +
                        "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __messageSendParams : MessageSendParams?
            if (savedStateHandle.contains("messageSendParams")) {
                if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
                    __messageSendParams = savedStateHandle.get<MessageSendParams?>("messageSendParams")
                } else {
                    throw UnsupportedOperationException(MessageSendParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__messageSendParams == null) {
                    throw IllegalArgumentException("Argument \"messageSendParams\" is marked as non-null " +
                        "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageSendParams\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __messageId : Message.Id?
            if (savedStateHandle.contains("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    // A null stored under messageId, as toSavedStateHandle writes for a null
                    // field, is read back here as null.
                    __messageId = savedStateHandle.get<Message.Id?>("messageId")
                } else {
                    throw UnsupportedOperationException(Message.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A handle without the key gives the same result as one with a stored null, so
                // both round trips yield messageId null.
                __messageId = null
            }
            // The result equals the instance that wrote the handle, since the data class compares
            // all four fields.
            return MessageListFragmentArgs(__conversationId, __channelId, __messageSendParams,
                    __messageId)
        }
    }
}
