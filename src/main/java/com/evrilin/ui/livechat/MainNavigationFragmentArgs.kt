/*
 * Carries the arguments of the main navigation destination, a required page id plus optional user,
 * message and channel ids, and converts them to and from a Bundle or a SavedStateHandle. Each
 * direction checks at run time whether an id type is Parcelable or Serializable, then stores or
 * reads it under a fixed string key. All four methods use the same key names, so a value written
 * by toBundle is found by fromBundle, and the same holds for the SavedStateHandle pair. Only
 * pageId is mandatory: the readers throw when it is absent or null.
 */
package com.evrilin.ui.livechat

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
 * Every field but pageId defaults to null, so MainNavigationFragmentArgs(pageId) alone is valid
 * and leaves the user, message and channel ids null.
 */
data class MainNavigationFragmentArgs(
  val pageId: Page.Id,
  val userId: User.Id? = null,
  val messageId: Message.Id? = null,
  val channelId: ChannelId? = null
) : NavArgs {
  /**
   * Writes every field even when it is null, so the optional keys are present with null values
   * afterwards and fromBundle turns them back into null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The type check picks the Bundle method to use. If pageId fits neither type, the call fails
    // with UnsupportedOperationException before any value is written.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // For the optional ids, a type that is neither Parcelable nor Serializable is left out of the
    // bundle with no error, unlike pageId.
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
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
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys and checks as toBundle. A null optional id is set under its key as null,
    // so a later contains check still finds the key.
    val result = SavedStateHandle()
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
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): MainNavigationFragmentArgs {
      // Reading Parcelable values from a Bundle needs a class loader that can see the app's
      // classes, so it is set before any get to let the custom id types be rebuilt.
      bundle.classLoader = MainNavigationFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        // Only the declared id type is checked, not the stored value. A value of another type
        // under this key fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, so the built object never has a null
        // pageId.
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      // For the optional ids, a missing key and a key holding null both give null.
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
      return MainNavigationFragmentArgs(__pageId, __userId, __messageId, __channelId)
    }

    @JvmStatic
    @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainNavigationFragmentArgs {
      // Mirrors fromBundle with the same keys, type checks and null rules for the handle.
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          __pageId = savedStateHandle["pageId"]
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
          __userId = savedStateHandle["userId"]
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
          __messageId = savedStateHandle["messageId"]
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
          __channelId = savedStateHandle["channelId"]
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __channelId = null
      }
      // For example, a handle with only pageId set gives null for the other three ids.
      return MainNavigationFragmentArgs(__pageId, __userId, __messageId, __channelId)
    }
  }
}
