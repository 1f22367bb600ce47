/*
 * Carries the arguments for opening one conversation screen and converts them to and from a Bundle
 * and a SavedStateHandle, keyed by the property names. The two writers decide, per identifier
 * type, whether to store it as Parcelable or Serializable. The two readers restore the same keys:
 * a missing conversationId throws, missing optional keys fall back to null or false, and keys
 * stored with a null value also come back as null. A value written by toBundle reads back equal
 * through fromBundle, and the same holds for the SavedStateHandle pair.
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
 * conversationId is the only required argument, while the other five have defaults. Equality is
 * structural, so two instances pointing at the same conversation, message and flags compare equal.
 */
data class ConversationTopFragmentArgs(
    val conversationId: Conversation.Id,
    val channelId: ChannelId? = null,
    val messageId: Message.Id? = null,
    val openedFromSearch: Boolean = false,
    val userName: String? = null,
    val userAva: String? = null
) : NavArgs {
    /**
     * Writes every property under its own name, including nulls. A null channelId is stored as a
     * present key with a null value, and fromBundle then reads it back as null rather than taking
     * the absent-key default.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs against the declared class, not the runtime value, so the same
        // branch is taken on every call. The cast only succeeds because the chosen branch matches
        // the interface that Conversation.Id implements.
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            result.putParcelable("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            result.putSerializable("conversationId", this.conversationId as Serializable)
        } else {
            // conversationId must be stored, so an identifier type with neither interface makes
            // every call fail. The optional ids below have no else branch and are simply not
            // written in that case.
            throw UnsupportedOperationException(Conversation.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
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
        // Primitives and strings need no type probe. Null names and avatars are stored as null
        // strings under their keys.
        result.putBoolean("openedFromSearch", this.openedFromSearch)
        result.putString("userName", this.userName)
        result.putString("userAva", this.userAva)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle and fromBundle accept each other's
     * layout. The difference is that the values go into a SavedStateHandle, which a ViewModel can
     * receive directly.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            result.set("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            result.set("conversationId", this.conversationId as Serializable)
        } else {
            throw UnsupportedOperationException(Conversation.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.set("channelId", this.channelId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.set("channelId", this.channelId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.set("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.set("messageId", this.messageId as Serializable?)
        }
        // The Boolean is boxed when stored here, which is why the matching reader below has to
        // reject a stored null explicitly.
        result.set("openedFromSearch", this.openedFromSearch)
        result.set("userName", this.userName)
        result.set("userAva", this.userAva)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments in property order. It fails fast on a missing or null
         * conversationId, and every other field falls back to its constructor default when its key
         * is absent.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationTopFragmentArgs {
            val __conversationId: Conversation.Id?
            val __channelId: ChannelId?
            val __messageId: Message.Id?
            val __openedFromSearch: Boolean
            val __userName: String?
            val __userAva: String?
            bundle.classLoader = ConversationTopFragmentArgs::class.java.classLoader
            // The bundle's class loader is set just above, before anything is read, so that
            // Parcelable values can be unmarshalled into these classes. The presence check
            // separates a missing key, which throws, from a stored null, which is rejected just
            // below.
            if (bundle.containsKey("conversationId")) {
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) || Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    // The untyped get is used because the stored form may be Parcelable or
                    // Serializable. An object of another type under this key makes the cast throw
                    // ClassCastException.
                    __conversationId = bundle.get("conversationId") as Conversation.Id?
                    if (__conversationId == null) {
                        throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Conversation.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            // If the key is absent, channelId becomes null. If the key is present but holds null,
            // it also becomes null, so the two cases cannot be told apart afterwards.
            if (bundle.containsKey("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) || Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    __channelId = bundle.get("channelId") as ChannelId?
                } else {
                    throw UnsupportedOperationException(ChannelId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __channelId = null
            }
            if (bundle.containsKey("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) || Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    __messageId = bundle.get("messageId") as Message.Id?
                } else {
                    throw UnsupportedOperationException(Message.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __messageId = null
            }
            // getBoolean returns false for a missing key anyway, so the explicit branch only keeps
            // the default in line with the constructor's false.
            if (bundle.containsKey("openedFromSearch")) {
                __openedFromSearch = bundle.getBoolean("openedFromSearch")
            } else {
                __openedFromSearch = false
            }
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
            } else {
                __userName = null
            }
            if (bundle.containsKey("userAva")) {
                __userAva = bundle.getString("userAva")
            } else {
                __userAva = null
            }
            return ConversationTopFragmentArgs(__conversationId, __channelId, __messageId, __openedFromSearch, __userName, __userAva)
        }

        /**
         * Same contract as fromBundle, but it reads from the handle. Here openedFromSearch is read
         * as a nullable object, so one more failure case exists: a present key holding null.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationTopFragmentArgs {
            val __conversationId: Conversation.Id?
            val __channelId: ChannelId?
            val __messageId: Message.Id?
            val __openedFromSearch: Boolean?
            val __userName: String?
            val __userAva: String?
            if (savedStateHandle.contains("conversationId")) {
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)
                        || Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    // The value's type is inferred from the declared local, so a stored value of
                    // another type fails when it is assigned, not when it is read.
                    __conversationId = savedStateHandle["conversationId"]
                    if (__conversationId == null) {
                        throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Conversation.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)
                        || Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    __channelId = savedStateHandle["channelId"]
                } else {
                    throw UnsupportedOperationException(ChannelId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __channelId = null
            }
            if (savedStateHandle.contains("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)
                        || Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    __messageId = savedStateHandle["messageId"]
                } else {
                    throw UnsupportedOperationException(Message.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __messageId = null
            }
            // Example: a handle built with set("openedFromSearch", null) passes contains, then
            // throws here. A handle without the key gives false. A handle written by
            // toSavedStateHandle always carries a non-null value, so it passes.
            if (savedStateHandle.contains("openedFromSearch")) {
                __openedFromSearch = savedStateHandle["openedFromSearch"]
                if (__openedFromSearch == null) {
                    throw IllegalArgumentException("Argument \"openedFromSearch\" of type boolean does not support null values")
                }
            } else {
                __openedFromSearch = false
            }
            if (savedStateHandle.contains("userName")) {
                __userName = savedStateHandle["userName"]
            } else {
                __userName = null
            }
            if (savedStateHandle.contains("userAva")) {
                __userAva = savedStateHandle["userAva"]
            } else {
                __userAva = null
            }
            // By this point conversationId has been null-checked and openedFromSearch is non-null
            // on every path that reaches here. Smart casts let both be passed to the non-null
            // constructor parameters.
            return ConversationTopFragmentArgs(__conversationId, __channelId, __messageId, __openedFromSearch, __userName, __userAva)
        }
    }
}
