/*
 * Carries the arguments of the main navigation destination and converts them to and from a Bundle
 * and a SavedStateHandle. The writers put each id under a fixed string key (pageId, userId,
 * messageId, channelId), and the readers look up the same keys, so renaming a key on one side
 * means renaming it on the other. pageId is required: reading fails if its key is missing or holds
 * null. The other three ids fall back to null when their key is absent. Every branch picks
 * Parcelable or Serializable storage by checking the id class at runtime.
 */
package com.evrilin.ui.main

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
 * pageId is the only argument without a default; the three nullable ids default to null, so a
 * caller can pass just a page.
 */
data class MainNavigationFragmentArgs(
  val pageId: Page.Id,
  val userId: User.Id? = null,
  val messageId: Message.Id? = null,
  val channelId: ChannelId? = null
) : NavArgs {
  /**
   * Builds a fresh Bundle. For example, args with only pageId set (and Parcelable or Serializable
   * id types) yield a Bundle whose userId, messageId and channelId keys are present but map to
   * null, which fromBundle reads back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      // A page id that can be neither parcelled nor serialized cannot be stored at all, so
      // building the Bundle stops here.
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The cast to a nullable type lets a null userId be written, because putParcelable accepts
    // null.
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

  /**
   * Mirrors toBundle key for key and check for check, but stores the values in a new
   * SavedStateHandle through set.
   */
  fun toSavedStateHandle(): SavedStateHandle {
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
    fun fromBundle(bundle: Bundle): MainNavigationFragmentArgs {
      // Setting the class loader before any get lets the Bundle unmarshal the app's own Parcelable
      // id classes.
      bundle.classLoader = MainNavigationFragmentArgs::class.java.classLoader
      return MainNavigationFragmentArgs(
          bundle.run {
          // A missing pageId key is an error here, while an absent optional key below just yields
          // null.
          if (!containsKey("pageId")) {
            throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
          }
          // The cast to Page.Id? returns null for a present key with a null value, and the elvis
          // after this block turns that into an IllegalArgumentException.
          if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
              Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            get("pageId") as Page.Id?
          } else {
            throw UnsupportedOperationException(Page.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        } ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value."),
          bundle.run {
          // Whether the key is present, not whether its value is null, decides the default here; a
          // present key mapped to null also yields null through the cast below.
          if (!containsKey("userId")) {
            null
          } else if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
              Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            get("userId") as User.Id?
          } else {
            throw UnsupportedOperationException(User.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        },
          bundle.run {
          if (!containsKey("messageId")) {
            null
          } else if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
              Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            get("messageId") as Message.Id?
          } else {
            throw UnsupportedOperationException(Message.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        },
          bundle.run {
          // channelId follows the same absent-means-null rule as userId and messageId.
          if (!containsKey("channelId")) {
            null
          } else if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
              Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            get("channelId") as ChannelId?
          } else {
            throw UnsupportedOperationException(ChannelId::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        }
          )
    }

    /**
     * Follows the same rules as fromBundle, reading through contains and a typed get; no class
     * loader step is taken here.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MainNavigationFragmentArgs {
      return MainNavigationFragmentArgs(
          savedStateHandle.run {
          if (!contains("pageId")) {
            throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
          }
          if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
              Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            // get returns null for a key stored with null, which the elvis after this block
            // rejects for pageId.
            get<Page.Id?>("pageId")
          } else {
            throw UnsupportedOperationException(Page.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        } ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value"),
          savedStateHandle.run {
          if (!contains("userId")) {
            null
          } else if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
              Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            get<User.Id?>("userId")
          } else {
            throw UnsupportedOperationException(User.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        },
          savedStateHandle.run {
          if (!contains("messageId")) {
            null
          } else if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
              Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            get<Message.Id?>("messageId")
          } else {
            throw UnsupportedOperationException(Message.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        },
          savedStateHandle.run {
          if (!contains("channelId")) {
            null
          } else if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
              Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            get<ChannelId?>("channelId")
          } else {
            throw UnsupportedOperationException(ChannelId::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        }
          )
    }
  }
}
