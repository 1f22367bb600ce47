/*
 * Carries the arguments for a tabbed conversation screen and converts them to and from a Bundle
 * and a SavedStateHandle under five fixed string keys. toBundle and toSavedStateHandle write each
 * field, choosing Parcelable or Serializable storage for the id types by a runtime class check.
 * fromBundle and fromSavedStateHandle read the same keys back and rebuild the object. On read,
 * conversationId and channels are required, while channelId and messageId fall back to null and
 * openedFromSearch to false when their keys are absent. The writer and reader keys must stay
 * identical, or a round trip loses or rejects values.
 */
package com.evrilin.ui.conversation.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import java.io.Serializable

/**
 * As a data class with an Array property, its equals and hashCode compare channels by array
 * reference rather than by contents, so two instances built from equal but separate arrays are
 * unequal.
 */
public data class TabbedConversationFragmentArgs(
    public val conversationId: Conversation.Id,
    public val channels: Array<Conversation.Channel>,
    public val channelId: ChannelId? = null,
    public val messageId: Message.Id? = null,
    public val openedFromSearch: Boolean = false,
) : NavArgs {
    /**
     * Each cast below runs only after isAssignableFrom has confirmed that the type implements the
     * interface, so the suppression only silences the compile-time claim that the cast cannot
     * succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is written as
        // Parcelable; conversationId is required, so a type implementing neither fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            __result.putParcelable("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            __result.putSerializable("conversationId", this.conversationId as Serializable)
        } else {
            throw UnsupportedOperationException(Conversation.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // channels is stored as a Parcelable array, and the readers have to rebuild a typed array
        // from it.
        __result.putParcelableArray("channels", this.channels)
        // Unlike conversationId, a ChannelId type implementing neither interface is skipped
        // without error and leaves no key, which the readers turn into null. With a supported
        // type, a null channelId still writes the key with a null value.
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            __result.putParcelable("channelId", this.channelId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            __result.putSerializable("channelId", this.channelId as Serializable?)
        }
        // Same optional handling as channelId: if Message.Id implements neither interface, no
        // entry is written.
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            __result.putParcelable("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            __result.putSerializable("messageId", this.messageId as Serializable?)
        }
        __result.putBoolean("openedFromSearch", this.openedFromSearch)
        return __result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, but
     * stores channels as the array object itself.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            __result.set("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
            __result.set("conversationId", this.conversationId as Serializable)
        } else {
            throw UnsupportedOperationException(Conversation.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.set("channels", this.channels)
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            __result.set("channelId", this.channelId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            __result.set("channelId", this.channelId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            __result.set("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            __result.set("messageId", this.messageId as Serializable?)
        }
        __result.set("openedFromSearch", this.openedFromSearch)
        return __result
    }

    public companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle): TabbedConversationFragmentArgs {
            // Points the bundle at this class's loader before any read, so app-defined Parcelable
            // or Serializable classes can be unmarshalled when the untyped get calls below run.
            bundle.classLoader = TabbedConversationFragmentArgs::class.java.classLoader
            val __conversationId : Conversation.Id?
            if (bundle.containsKey("conversationId")) {
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    // The interface check only guards the type; the value comes from the
                    // deprecated untyped get and is cast, which is why the function suppresses
                    // DEPRECATION.
                    __conversationId = bundle.get("conversationId") as Conversation.Id?
                } else {
                    throw UnsupportedOperationException(Conversation.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just like a missing key,
                // because conversationId is non-null.
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __channels : Array<Conversation.Channel>?
            if (bundle.containsKey("channels")) {
                val channelsParcelables = bundle.getParcelableArray("channels")
                if (channelsParcelables != null) {
                    // After the bundle has passed through a Parcel, the array's runtime type can
                    // be Parcelable[], which cannot be cast as a whole, so each element is cast
                    // and a new typed array is built. An element of another type throws
                    // ClassCastException.
                    __channels = channelsParcelables.map { it as Conversation.Channel }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"channels\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channels\" is missing and does not have an android:defaultValue")
            }
            val __channelId : ChannelId?
            if (bundle.containsKey("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    // A key present with a null value yields null here, the same as an absent key.
                    __channelId = bundle.get("channelId") as ChannelId?
                } else {
                    throw UnsupportedOperationException(ChannelId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __channelId = null
            }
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
                __messageId = null
            }
            val __openedFromSearch : Boolean
            // No explicit null check here, unlike fromSavedStateHandle; Bundle.getBoolean returns
            // false when the stored value is null or not a Boolean.
            if (bundle.containsKey("openedFromSearch")) {
                __openedFromSearch = bundle.getBoolean("openedFromSearch")
            } else {
                __openedFromSearch = false
            }
            // Example: a bundle holding only conversationId and channels yields null for
            // channelId, null for messageId and false for openedFromSearch.
            return TabbedConversationFragmentArgs(__conversationId, __channels, __channelId,
                    __messageId, __openedFromSearch)
        }

        /**
         * Reads the same five keys as fromBundle with the same required and optional rules, using
         * typed get calls and no class loader setup.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TabbedConversationFragmentArgs {
            val __conversationId : Conversation.Id?
            if (savedStateHandle.contains("conversationId")) {
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    __conversationId = savedStateHandle.get<Conversation.Id?>("conversationId")
                } else {
                    throw UnsupportedOperationException(Conversation.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__conversationId == null) {
                    throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            val __channels : Array<Conversation.Channel>?
            if (savedStateHandle.contains("channels")) {
                // Read as Array<Parcelable> whatever array was stored, then copied element by
                // element into a Conversation.Channel array, as in fromBundle.
                val channelsParcelables = savedStateHandle.get<Array<Parcelable>>("channels")
                if (channelsParcelables != null) {
                    __channels = channelsParcelables.map { it as Conversation.Channel }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"channels\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channels\" is missing and does not have an android:defaultValue")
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
            } else {
                __channelId = null
            }
            val __messageId : Message.Id?
            if (savedStateHandle.contains("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    __messageId = savedStateHandle.get<Message.Id?>("messageId")
                } else {
                    throw UnsupportedOperationException(Message.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __messageId = null
            }
            // Declared nullable because the handle can hold an explicit null; that case is
            // rejected below rather than treated as false.
            val __openedFromSearch : Boolean?
            if (savedStateHandle.contains("openedFromSearch")) {
                __openedFromSearch = savedStateHandle["openedFromSearch"]
                if (__openedFromSearch == null) {
                    throw IllegalArgumentException("Argument \"openedFromSearch\" of type boolean does not support null values")
                }
            } else {
                // Only a missing key falls back to false; a stored null throws above.
                __openedFromSearch = false
            }
            return TabbedConversationFragmentArgs(__conversationId, __channels, __channelId,
                    __messageId, __openedFromSearch)
        }
    }
}
