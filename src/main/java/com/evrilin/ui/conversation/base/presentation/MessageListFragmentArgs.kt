/*
 * Carries the arguments for the message list screen and moves them to and from a Bundle or a
 * SavedStateHandle under four fixed string keys: conversationId, channelId, messageId and
 * openedFromSearch. The two to* methods write these keys, and the two from* companion functions
 * read the same keys back to rebuild the object, so a key renamed on one side must be renamed on
 * the other. Conversation and channel ids are required, and the readers throw
 * IllegalArgumentException if either is absent or null. A missing messageId falls back to null and
 * a missing openedFromSearch to false.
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
 * Callers may leave out messageId and openedFromSearch, and the defaults here match the fallbacks
 * used by both readers.
 */
data class MessageListFragmentArgs(
  val conversationId: Conversation.Id,

  val channelId: ChannelId,

  val messageId: Message.Id? = null,

  val openedFromSearch: Boolean = false
) : NavArgs {
  /**
   * Each id is stored through the first interface its class implements, with Parcelable checked
   * before Serializable. If a required id's class implements neither, this throws
   * UnsupportedOperationException instead of returning a Bundle without that key.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      result.putParcelable("conversationId", this.conversationId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      result.putSerializable("conversationId", this.conversationId as Serializable)
    } else {
      throw UnsupportedOperationException(Conversation.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putParcelable("channelId", this.channelId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putSerializable("channelId", this.channelId as Serializable)
    } else {
      throw UnsupportedOperationException(ChannelId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike the required ids, a messageId whose class implements neither interface is not written
    // at all, and no exception is raised. A null messageId is still written as a key holding null,
    // which fromBundle reads back as null.
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putParcelable("messageId", this.messageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putSerializable("messageId", this.messageId as Serializable?)
    }
    // Always written, so a Bundle from this method holds false explicitly rather than leaving the
    // reader to supply its default.
    result.putBoolean("openedFromSearch", this.openedFromSearch)
    return result
  }

  /**
   * Mirrors toBundle key for key, with the same Parcelable-then-Serializable order and the same
   * exceptions, but writes into a fresh SavedStateHandle meant for fromSavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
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
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as Serializable?)
    }
    result.set("openedFromSearch", this.openedFromSearch)
    return result
  }

  /**
   * These suppressions cover the untyped, deprecated Bundle.get calls and the casts of their
   * results in fromBundle.
   */
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageListFragmentArgs {
      // Set before any read so that Parcelable values are unmarshalled with a class loader that
      // can see the app's entity classes.
      bundle.classLoader = MessageListFragmentArgs::class.java.classLoader
      val __conversationId : Conversation.Id?
      if (bundle.containsKey("conversationId")) {
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          // A stored value of a different class fails this cast with ClassCastException. A value
          // stored as null passes the cast and is rejected by the null check just below.
          __conversationId = bundle.get("conversationId") as Conversation.Id?
        } else {
          throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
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
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      // Optional: a missing key and a key holding null both give null. For example, toBundle on
      // args with messageId = null writes the key with a null value, and this branch then returns
      // null.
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
      if (bundle.containsKey("openedFromSearch")) {
        // getBoolean returns false when the key holds null or a non-Boolean, so a bad value is
        // silently read as false here, unlike in fromSavedStateHandle.
        __openedFromSearch = bundle.getBoolean("openedFromSearch")
      } else {
        __openedFromSearch = false
      }
      // The null checks above throw before this point, so the smart casts can pass non-null ids to
      // the constructor.
      return MessageListFragmentArgs(__conversationId, __channelId, __messageId, __openedFromSearch)
    }

    /**
     * Follows the same order and rules as fromBundle, but reads typed values from the handle
     * instead of casting untyped Bundle entries, and it needs no class loader setup.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageListFragmentArgs {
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
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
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
      val __openedFromSearch : Boolean?
      if (savedStateHandle.contains("openedFromSearch")) {
        // Read as nullable because the handle can hold an explicit null under this key. That case
        // throws instead of defaulting to false, which differs from fromBundle.
        __openedFromSearch = savedStateHandle["openedFromSearch"]
        if (__openedFromSearch == null) {
          throw IllegalArgumentException("Argument \"openedFromSearch\" of type boolean does not support null values")
        }
      } else {
        __openedFromSearch = false
      }
      return MessageListFragmentArgs(__conversationId, __channelId, __messageId, __openedFromSearch)
    }
  }
}
