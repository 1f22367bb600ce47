/*
 * Holds the four required navigation arguments for the message-list screen and converts them to
 * and from a Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle
 * write each field, choosing the Parcelable or Serializable form by checking at runtime what the
 * field's declared class implements. fromBundle and fromSavedStateHandle read the values back
 * under the same keys, so renaming a key means changing all four methods together. Reading throws
 * IllegalArgumentException as soon as a key is absent or holds null. Every method throws
 * UnsupportedOperationException when a type implements neither interface.
 */
package com.evrilin.ui.livechat2.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import java.io.Serializable

/**
 * All four fields are non-null, and the data class supplies equals and copy, so two instances
 * built from equal values compare equal.
 */
public data class MessageListFragment2Args(
  public val conversationId: Conversation.Id,
  public val channelId: ChannelId,
  public val messageStylingParams: MessageListStylingParams,
  public val messageSendParams: MessageSendParams
) : NavArgs {
  /**
   * Builds a new Bundle holding all four arguments under the keys that fromBundle reads; nothing
   * is merged into an existing bundle.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the runtime object, so the same branch is taken
    // on every call; Parcelable is tested first, so a type implementing both interfaces is stored
    // as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      // The cast cannot fail, because the isAssignableFrom check above has shown that
      // Conversation.Id is a Parcelable subtype.
      result.putParcelable("conversationId", this.conversationId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      result.putSerializable("conversationId", this.conversationId as Serializable)
    } else {
      // Reached only when Conversation.Id implements neither interface; enum types implement
      // Serializable and therefore take the branch above.
      throw UnsupportedOperationException(Conversation.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same Parcelable-then-Serializable choice, made for channelId under its own key.
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putParcelable("channelId", this.channelId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putSerializable("channelId", this.channelId as Serializable)
    } else {
      throw UnsupportedOperationException(ChannelId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same choice for the styling params; the statement wraps over two lines but is a single
    // put.
    if (Parcelable::class.java.isAssignableFrom(MessageListStylingParams::class.java)) {
      result.putParcelable("messageStylingParams", this.messageStylingParams as
          Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageListStylingParams::class.java)) {
      result.putSerializable("messageStylingParams", this.messageStylingParams as
          Serializable)
    } else {
      throw UnsupportedOperationException(MessageListStylingParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same choice for the send params, the last of the four keys.
    if (Parcelable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
      result.putParcelable("messageSendParams", this.messageSendParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageSendParams::class.java)) {
      result.putSerializable("messageSendParams", this.messageSendParams as Serializable)
    } else {
      throw UnsupportedOperationException(MessageSendParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // At this point all four keys are present; an unsupported type throws before any bundle is
    // returned, so a half-filled bundle never escapes.
    return result
  }

  /**
   * Mirrors toBundle key for key, writing through set into a fresh SavedStateHandle, so
   * fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
      // The cast only picks the type used for set; the value itself is stored under the key as it
      // is.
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
    if (Parcelable::class.java.isAssignableFrom(MessageListStylingParams::class.java)) {
      result.set("messageStylingParams", this.messageStylingParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageListStylingParams::class.java)) {
      result.set("messageStylingParams", this.messageStylingParams as Serializable)
    } else {
      throw UnsupportedOperationException(MessageListStylingParams::class.java.name +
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
    return result
  }

  /**
   * JvmStatic makes both factories static methods for Java callers as well as companion members
   * for Kotlin.
   */
  public companion object {
    /**
     * Reads the arguments in declaration order, so the first missing or null one throws and the
     * later ones are never checked.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MessageListFragment2Args {
      // Pointing the bundle at this class's class loader lets it unmarshal Parcelable values of
      // app-defined classes; otherwise reading a custom Parcelable may fail because its class
      // cannot be found.
      bundle.classLoader = MessageListFragment2Args::class.java.classLoader
      // Declared without an initializer; this compiles because every path below either assigns it
      // or throws.
      val __conversationId : Conversation.Id?
      if (bundle.containsKey("conversationId")) {
        // Both interfaces are accepted, because bundle.get returns whichever kind was stored.
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          // bundle.get is untyped, so the cast to Conversation.Id? throws ClassCastException if
          // the key holds an object of another class, and passes null on to the check below.
          __conversationId = bundle.get("conversationId") as Conversation.Id?
        } else {
          throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected separately from a missing key; for example,
        // putParcelable("conversationId", null) ends up here.
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key has no fallback: the exception message states that no default value
        // exists.
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // The same containment, cast and null checks, repeated for channelId.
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
      // The same checks for the styling params.
      val __messageStylingParams : MessageListStylingParams?
      if (bundle.containsKey("messageStylingParams")) {
        if (Parcelable::class.java.isAssignableFrom(MessageListStylingParams::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageListStylingParams::class.java)) {
          __messageStylingParams = bundle.get("messageStylingParams") as MessageListStylingParams?
        } else {
          throw UnsupportedOperationException(MessageListStylingParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__messageStylingParams == null) {
          throw IllegalArgumentException("Argument \"messageStylingParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageStylingParams\" is missing and does not have an android:defaultValue")
      }
      // The same checks for the send params.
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
          throw IllegalArgumentException("Argument \"messageSendParams\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageSendParams\" is missing and does not have an android:defaultValue")
      }
      // Each local is smart-cast to non-null here, since every null path threw above.
      return MessageListFragment2Args(__conversationId, __channelId, __messageStylingParams,
          __messageSendParams)
    }

    /**
     * Follows the same sequence and messages as fromBundle, but over a SavedStateHandle, and sets
     * no class loader.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageListFragment2Args {
      val __conversationId : Conversation.Id?
      if (savedStateHandle.contains("conversationId")) {
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          __conversationId = savedStateHandle.get<Conversation.Id?>("conversationId")
        } else {
          throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Rejects a key that was set to null, in the same way as the Bundle path.
        if (__conversationId == null) {
          throw IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
      }
      // The same checks for channelId.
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
      // The same checks for the styling params.
      val __messageStylingParams : MessageListStylingParams?
      if (savedStateHandle.contains("messageStylingParams")) {
        if (Parcelable::class.java.isAssignableFrom(MessageListStylingParams::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageListStylingParams::class.java)) {
          __messageStylingParams = savedStateHandle.get<MessageListStylingParams?>("messageStylingParams")
        } else {
          throw UnsupportedOperationException(MessageListStylingParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__messageStylingParams == null) {
          throw IllegalArgumentException("Argument \"messageStylingParams\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageStylingParams\" is missing and does not have an android:defaultValue")
      }
      // The same checks for the send params.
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
          throw IllegalArgumentException("Argument \"messageSendParams\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"messageSendParams\" is missing and does not have an android:defaultValue")
      }
      // Each local is smart-cast to non-null here, just as in fromBundle.
      return MessageListFragment2Args(__conversationId, __channelId, __messageStylingParams,
          __messageSendParams)
    }
  }
}
