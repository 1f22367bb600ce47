/*
 * Carries the single required pageId navigation argument for the message search screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "pageId". The write paths
 * choose the Parcelable or Serializable form by checking at runtime which interface Page.Id
 * implements, and they throw UnsupportedOperationException if it implements neither. The read
 * paths check that the key is present, apply the same interface condition, and check that the
 * value is non-null. They throw IllegalArgumentException for a missing or null value, so a
 * successful read always yields a non-null pageId.
 */
package com.evrilin.ui.page.search.messages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class SearchMessagesFragmentArgs(
  val pageId: Page.Id
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchMessagesFragmentArgs {
      // Sets this class's loader on the bundle before get, so reading the stored value can resolve
      // the Page.Id class.
      bundle.classLoader = SearchMessagesFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The value is cast with as Page.Id?, so a value of another type under this key throws
          // ClassCastException rather than IllegalArgumentException.
          __pageId = bundle.get("pageId") as Page.Id?
          if (__pageId == null) {
            throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      return SearchMessagesFragmentArgs(__pageId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchMessagesFragmentArgs {
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // Reads the stored value as Page.Id?; unlike fromBundle, this path sets no class loader
          // first.
          __pageId = savedStateHandle.get<Page.Id?>("pageId")
          if (__pageId == null) {
            throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      return SearchMessagesFragmentArgs(__pageId)
    }
  }
}
