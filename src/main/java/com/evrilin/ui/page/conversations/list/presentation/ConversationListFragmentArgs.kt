/*
 * Carries the conversation list screen's two required arguments, a Page.Id and a
 * Conversation.Status, in and out of a Bundle or a SavedStateHandle under the keys "pageId" and
 * "status". Writing picks the Parcelable or Serializable form by checking which of those
 * interfaces the declared class implements, trying Parcelable first. Reading repeats that check
 * and then casts the stored value back. A missing key or a null value throws
 * IllegalArgumentException, and a class with neither interface throws
 * UnsupportedOperationException.
 */
package com.evrilin.ui.page.conversations.list.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page

import java.io.Serializable

/**
 * Both properties are non-null, so each factory below rejects a stored null instead of returning
 * it.
 */
data class ConversationListFragmentArgs(
  val pageId: Page.Id,
  val status: Conversation.Status
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class Page.Id, not on the runtime value, so the branch is
    // fixed per class. If Page.Id implemented both interfaces, putParcelable would win.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      // Enum classes land here, because every Kotlin enum extends java.lang.Enum, which implements
      // Serializable.
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      // Throwing on pageId ends toBundle before status is written, so no half-filled Bundle is
      // returned.
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Conversation.Status::class.java)) {
      result.putParcelable("status", this.status as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Conversation.Status::class.java)) {
      result.putSerializable("status", this.status as Serializable)
    } else {
      throw UnsupportedOperationException(Conversation.Status::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle reads back what this writes. The casts
   * change only the static type passed to set, not the stored object.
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
    if (Parcelable::class.java.isAssignableFrom(Conversation.Status::class.java)) {
      result.set("status", this.status as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Conversation.Status::class.java)) {
      result.set("status", this.status as Serializable)
    } else {
      throw UnsupportedOperationException(Conversation.Status::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConversationListFragmentArgs {
      // Gives the Bundle this class's class loader before any read, so a parcelled Page.Id or
      // Status can be rebuilt.
      bundle.setClassLoader(ConversationListFragmentArgs::class.java.classLoader)
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // bundle.get returns whatever was stored under the key. The cast throws
          // ClassCastException if that value is some other type, while a stored null passes the
          // cast and is caught just below.
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value fail with different messages, which tells a caller
        // whether the argument was left out or passed as null.
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __status : Conversation.Status?
      if (bundle.containsKey("status")) {
        if (Parcelable::class.java.isAssignableFrom(Conversation.Status::class.java) ||
            Serializable::class.java.isAssignableFrom(Conversation.Status::class.java)) {
          __status = bundle.get("status") as Conversation.Status?
        } else {
          throw UnsupportedOperationException(Conversation.Status::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both keys held non-null values of the right types. Since pageId is
      // checked first, a missing pageId is reported even when status is missing too.
      return ConversationListFragmentArgs(__pageId, __status)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConversationListFragmentArgs {
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // get<Any?> reads the raw stored value, and the cast below it applies the same type and
          // null rules as fromBundle.
          __pageId = savedStateHandle.get<Any?>("pageId") as Page.Id?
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
      val __status : Conversation.Status?
      if (savedStateHandle.contains("status")) {
        if (Parcelable::class.java.isAssignableFrom(Conversation.Status::class.java) ||
            Serializable::class.java.isAssignableFrom(Conversation.Status::class.java)) {
          __status = savedStateHandle.get<Any?>("status") as Conversation.Status?
        } else {
          throw UnsupportedOperationException(Conversation.Status::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
      }
      return ConversationListFragmentArgs(__pageId, __status)
    }
  }
}
