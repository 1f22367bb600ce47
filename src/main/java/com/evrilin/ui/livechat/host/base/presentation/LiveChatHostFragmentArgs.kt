/*
 * Carries the live chat host screen's arguments, one required page id and three optional ids, to
 * and from a Bundle or a SavedStateHandle under the keys pageId, userId, messageId and channelId.
 * toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, and each pair
 * uses the same keys, so when all four id types are Parcelable or Serializable a writer and its
 * partner reader restore the same four fields. Each id is stored through the first of Parcelable
 * or Serializable that its declared class implements, which a runtime class check decides rather
 * than the value.
 */
package com.evrilin.ui.livechat.host.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

/**
 * pageId has no default and must be non-null when it is read back; the other three default to
 * null, and both readers also return null for them when their key is absent.
 */
data class LiveChatHostFragmentArgs(
  val pageId: Page.Id,
  val userId: User.Id? = null,
  val messageId: Message.Id? = null,
  val channelId: ChannelId? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both interfaces is written with
    // putParcelable. The check is on the declared class, so it takes the same branch for every
    // instance.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      // Only the required pageId fails here when its class is neither Parcelable nor Serializable.
      // For the three optional ids there is no else branch, so no key is written at all, and
      // fromBundle then reads that id back as null.
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
      // The nullable cast lets a null userId be stored under its key. The key is then present, and
      // fromBundle returns null for it, just as it does when the key is absent.
      result.putParcelable("userId", this.userId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.putSerializable("userId", this.userId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putParcelable("messageId", this.messageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putSerializable("messageId", this.messageId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putParcelable("channelId", this.channelId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putSerializable("channelId", this.channelId as Serializable?)
    }
    // pageId is always present in the bundle; each optional id is present whenever its class
    // passes one of the two checks.
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same keys and the same Parcelable-before-Serializable order as toBundle, so a
    // handle built here can be read by fromSavedStateHandle.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.set("userId", this.userId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.set("userId", this.userId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LiveChatHostFragmentArgs {
      // The Bundle needs the app's class loader to unmarshal Parcelable values of app classes such
      // as Page.Id, so it is set before any get call.
      bundle.classLoader = LiveChatHostFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The stored value is cast back to Page.Id whether it was written as Parcelable or as
          // Serializable. A value of another type under this key makes the cast throw
          // ClassCastException.
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor below never receives a null pageId.
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __userId : User.Id?
      if (bundle.containsKey("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = bundle.get("userId") as User.Id?
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // When the key is absent, an optional id falls back to null, which matches the constructor
        // default.
        __userId = null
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
      val __channelId : ChannelId?
      if (bundle.containsKey("channelId")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
            Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          __channelId = bundle.get("channelId") as ChannelId?
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __channelId = null
      }
      return LiveChatHostFragmentArgs(__pageId, __userId, __messageId, __channelId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveChatHostFragmentArgs {
      // This mirrors fromBundle key by key: a missing or null pageId throws
      // IllegalArgumentException, and a missing optional key becomes null.
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          __pageId = savedStateHandle.get<Page.Id?>("pageId")
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __userId : User.Id?
      if (savedStateHandle.contains("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = savedStateHandle.get<User.Id?>("userId")
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userId = null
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
      return LiveChatHostFragmentArgs(__pageId, __userId, __messageId, __channelId)
    }
  }
}
