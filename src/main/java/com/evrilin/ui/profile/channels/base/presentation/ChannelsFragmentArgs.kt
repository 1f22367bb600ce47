/*
 * Holds the two required navigation arguments, a page id and a user id, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "pageId" and "userId". Each conversion checks
 * at runtime whether the id class is Parcelable or Serializable and stores or reads it that way; a
 * class that is neither throws UnsupportedOperationException. The readers reject a missing key or
 * a null value with IllegalArgumentException, so both ids must be present. Output of toBundle is
 * meant for fromBundle, and output of toSavedStateHandle for fromSavedStateHandle, since both
 * pairs share the same keys.
 */
package com.evrilin.ui.profile.channels.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class ChannelsFragmentArgs(
  val pageId: Page.Id,
  val userId: User.Id,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable;
    // the test looks at the declared class Page.Id, not at the runtime value.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      // Reached only if Page.Id implements neither interface; the half-filled bundle is discarded
      // with the exception.
      throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same choice for userId, made only after pageId has been stored successfully.
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.putParcelable("userId", this.userId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.putSerializable("userId", this.userId as Serializable)
    } else {
      throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order, but
   * fills a new SavedStateHandle instead.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.set("userId", this.userId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.set("userId", this.userId as Serializable)
    } else {
      throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChannelsFragmentArgs {
      // Setting the class loader before any read lets the bundle rebuild Parcelable id classes
      // that belong to this app.
      bundle.classLoader = ChannelsFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // bundle.get returns an untyped value; casting to the nullable Page.Id? lets null reach
          // the explicit check below, while a value of another type throws ClassCastException
          // here.
          __pageId = bundle.get("pageId") as Page.Id?
          if (__pageId == null) {
            throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      // userId is read only after pageId succeeded, so a bundle missing both keys reports pageId
      // first.
      val __userId : User.Id?
      if (bundle.containsKey("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = bundle.get("userId") as User.Id?
          if (__userId == null) {
            throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here because every path that left one null has
      // already thrown.
      return ChannelsFragmentArgs(__pageId, __userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChannelsFragmentArgs {
      // Same checks and error order as fromBundle, but no class loader step, since the values are
      // read straight from the handle.
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The type of this read comes from the declared local, Page.Id?.
          __pageId = savedStateHandle["pageId"]
          if (__pageId == null) {
            throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __userId : User.Id?
      if (savedStateHandle.contains("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = savedStateHandle["userId"]
          if (__userId == null) {
            throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both keys were present and non-null.
      return ChannelsFragmentArgs(__pageId, __userId)
    }
  }
}
