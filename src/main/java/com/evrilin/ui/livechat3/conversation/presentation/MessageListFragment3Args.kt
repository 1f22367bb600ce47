/*
 * Carries the four navigation arguments of the message list screen and converts them to and from a
 * Bundle and a SavedStateHandle under the same string keys: conversationId, channelId,
 * messageSendParams and messageId. The to-methods write each value as Parcelable or Serializable,
 * depending on which interface its declared class implements. The from-methods read the same keys
 * back and rebuild the args. The first three keys are required and non-null in both directions,
 * while messageId is optional and becomes null when its key is absent. Every method relies on
 * identical key names, so renaming a key in one method but not the others breaks the round trip.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.ui.livechat2.presentation.MessageSendParams
import kotlin.jvm.JvmStatic

/**
 * Holds the screen's arguments as a data class, so two instances with the same ids and params
 * compare equal. messageId defaults to null, which matches what fromBundle and
 * fromSavedStateHandle produce when its key is missing.
 */
data class MessageListFragment3Args(
  val conversationId: Conversation.Id,
  val channelId: ChannelId,
  val messageSendParams: MessageSendParams,
  val messageId: Message.Id? = null,
) : NavArgs {
  /**
   * Builds a new Bundle on each call. The type checks run on the declared classes, not on the
   * runtime values, so the branch taken is fixed for a given build. Parcelable is tried before
   * Serializable, and a required type that implements neither throws UnsupportedOperationException
   * before anything is returned.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressWarnings("deprecation")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      result.putParcelable("conversationId", this.conversationId as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      result.putSerializable("conversationId", this.conversationId as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(Conversation.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putParcelable("channelId", this.channelId as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putSerializable("channelId", this.channelId as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(ChannelId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
      result.putParcelable("messageSendParams", this.messageSendParams as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
      result.putSerializable("messageSendParams", this.messageSendParams as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(MessageSendParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // When Message.Id is Parcelable or Serializable, a null messageId is still stored under its
    // key. fromBundle then finds the key present, reads back null and accepts it because this
    // argument is nullable.
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putParcelable("messageId", this.messageId as Parcelable?)
    } else if (java.io.Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putSerializable("messageId", this.messageId as java.io.Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same order of type checks, but stores the values
   * into a fresh SavedStateHandle instead of a Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressWarnings("deprecation")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      result.set("conversationId", this.conversationId as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      result.set("conversationId", this.conversationId as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(Conversation.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(ChannelId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
      result.set("messageSendParams", this.messageSendParams as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
      result.set("messageSendParams", this.messageSendParams as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(MessageSendParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // As in toBundle, a null messageId is set under its key, so fromSavedStateHandle sees contains
    // as true and get returns null.
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as Parcelable?)
    } else if (java.io.Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as java.io.Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun fromBundle(bundle: Bundle): MessageListFragment3Args {
      // Sets the class loader before any read so that Parcelable values of app classes such as
      // Conversation.Id can be unparceled from the Bundle. Without it, unmarshalling those classes
      // can fail because they are not found.
      bundle.classLoader = MessageListFragment3Args::class.java.classLoader
      // Each required key goes through three checks in order. A missing key throws
      // IllegalArgumentException. A declared type that is neither Parcelable nor Serializable
      // throws UnsupportedOperationException. A null value throws IllegalArgumentException. For
      // example, a Bundle in which conversationId maps to null passes the first two checks and
      // fails the third with the non-null message.
      val __conversationId : Conversation.Id?
      if (bundle.containsKey("conversationId")) {
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          // bundle.get returns the stored object untyped, so the cast to Conversation.Id? throws
          // ClassCastException if the key holds a value of another class.
          __conversationId = bundle.get("conversationId") as Conversation.Id?
          if (__conversationId == null) {
            throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Required arguments have no default here, so a missing key aborts construction rather
        // than substituting a value.
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __channelId : ChannelId?
      if (bundle.containsKey("channelId")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          __channelId = bundle.get("channelId") as ChannelId?
          if (__channelId == null) {
            throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      val __messageSendParams : MessageSendParams?
      if (bundle.containsKey("messageSendParams")) {
        if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
          __messageSendParams = bundle.get("messageSendParams") as MessageSendParams?
          if (__messageSendParams == null) {
            throw IllegalArgumentException("Argument \"messageSendParams\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MessageSendParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageSendParams\" is missing and does not have an android:defaultValue")
      }
      // messageId has no null check, so a missing key and a key holding null both yield null. For
      // example, a Bundle with only the three required keys gives messageId = null.
      val __messageId : Message.Id?
      if (bundle.containsKey("messageId")) {
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
          __messageId = bundle.get("messageId") as Message.Id?
        } else {
          throw UnsupportedOperationException(Message.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __messageId = null
      }
      // This point is reached only after each required local has been checked for null with a
      // throw, so those locals smart-cast to the constructor's non-null parameters.
      return MessageListFragment3Args(__conversationId, __channelId, __messageSendParams,
          __messageId)
    }

    /**
     * Uses the same key names, check order and exceptions as fromBundle, reading from a
     * SavedStateHandle such as one built by toSavedStateHandle.
     */
    @JvmStatic
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageListFragment3Args {
      val __conversationId : Conversation.Id?
      if (savedStateHandle.contains("conversationId")) {
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          __conversationId = savedStateHandle.get<Conversation.Id?>("conversationId")
          if (__conversationId == null) {
            throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      val __channelId : ChannelId?
      if (savedStateHandle.contains("channelId")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          __channelId = savedStateHandle.get<ChannelId?>("channelId")
          if (__channelId == null) {
            throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      val __messageSendParams : MessageSendParams?
      if (savedStateHandle.contains("messageSendParams")) {
        if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
          __messageSendParams = savedStateHandle.get<MessageSendParams?>("messageSendParams")
          if (__messageSendParams == null) {
            throw IllegalArgumentException("Argument \"messageSendParams\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MessageSendParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageSendParams\" is missing and does not have an android:defaultValue")
      }
      val __messageId : Message.Id?
      if (savedStateHandle.contains("messageId")) {
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
          // As in fromBundle, a missing messageId key and a stored null both give null.
          __messageId = savedStateHandle.get<Message.Id?>("messageId")
        } else {
          throw UnsupportedOperationException(Message.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __messageId = null
      }
      return MessageListFragment3Args(__conversationId, __channelId, __messageSendParams, __messageId)
    }
  }
}
