/*
 * Holds the three navigation arguments of the sequence selection screen (page id, selection cause
 * and result key) and converts them to and from a Bundle or a SavedStateHandle. Both pairs of
 * methods use the keys "pageId", "cause" and "resultKey", so toBundle output is read back by
 * fromBundle and toSavedStateHandle output by fromSavedStateHandle. The readers reject a missing
 * or null argument with IllegalArgumentException. Readers and writers throw
 * UnsupportedOperationException when a declared type is neither Parcelable nor Serializable.
 */
package com.evrilin.ui.profile.sequences.select.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.sequences.select.domain.SelectSequenceCause
import java.io.Serializable

/**
 * All three properties are non-null. fromBundle and fromSavedStateHandle check for that before
 * they construct an instance.
 */
data class SelectUserSequenceFragmentArgs(
  val pageId: Page.Id,
  val cause: SelectSequenceCause,
  val resultKey: String
) : NavArgs {
  /**
   * Writes each property under its key. The type checks look at the declared classes Page.Id and
   * SelectSequenceCause, not at the runtime value, so every call takes the same branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same three-way choice as for pageId, applied to the cause type.
    if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
      result.putParcelable("cause", this.cause as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
      result.putSerializable("cause", this.cause as Serializable)
    } else {
      throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // resultKey is a plain String, so it needs no type check.
    result.putString("resultKey", this.resultKey)
    return result
  }

  /**
   * Uses the same keys and type checks as toBundle, but puts the values into a new
   * SavedStateHandle that fromSavedStateHandle can read.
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
    if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
      result.set("cause", this.cause as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
      result.set("cause", this.cause as Serializable)
    } else {
      throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("resultKey", this.resultKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectUserSequenceFragmentArgs {
      // Sets the class loader so the bundle can unmarshal app classes such as Page.Id. Without it,
      // reading a Parcelable or Serializable value can fail because the system class loader cannot
      // find the class.
      bundle.classLoader = SelectUserSequenceFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The cast throws ClassCastException if a value of another type was stored under the
          // key, for example a String under "pageId".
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
      val __cause : SelectSequenceCause?
      if (bundle.containsKey("cause")) {
        if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
          __cause = bundle.get("cause") as SelectSequenceCause?
          if (__cause == null) {
            throw IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cause\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        // getString returns null both for a stored null and for a non-String value under the key,
        // so either case reaches the exception below.
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when all three values passed their checks, so smart casts
      // satisfy the non-null constructor parameters.
      return SelectUserSequenceFragmentArgs(__pageId, __cause, __resultKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectUserSequenceFragmentArgs {
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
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
      val __cause : SelectSequenceCause?
      if (savedStateHandle.contains("cause")) {
        // Like the pageId branch, this check depends only on the declared class, so an unsupported
        // type fails on every call.
        if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
          __cause = savedStateHandle.get<SelectSequenceCause?>("cause")
          if (__cause == null) {
            throw IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cause\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (savedStateHandle.contains("resultKey")) {
        // Any stored String is accepted, including an empty one. Only a missing key or a null
        // value is rejected.
        __resultKey = savedStateHandle.get<String?>("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      // All three locals are non-null at this point, so the construction cannot fail.
      return SelectUserSequenceFragmentArgs(__pageId, __cause, __resultKey)
    }
  }
}
