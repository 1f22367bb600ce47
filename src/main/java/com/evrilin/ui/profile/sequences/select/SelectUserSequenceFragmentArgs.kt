/*
 * Carries the three navigation arguments of a sequence-selection screen and converts them to and
 * from an Android Bundle under the keys "pageId", "cause" and "resultKey". toBundle writes each
 * value, choosing Parcelable or Serializable storage by checking the declared type at runtime.
 * fromBundle reads the values back and rejects any missing or null argument with
 * IllegalArgumentException. Both methods must use the same key names, so renaming a key means
 * changing it in both places.
 */
package com.evrilin.ui.profile.sequences.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class SelectUserSequenceFragmentArgs(
  val pageId: Page.Id,
  val cause: SelectSequenceCause,
  val resultKey: String
) : NavArgs {
  @Suppress("CHECKSTYLE.MethodName")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the instance, so every call takes the same
    // branch. If a type implements both interfaces, Parcelable is chosen.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
      result.putParcelable("cause", this.cause as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
      result.putSerializable("cause", this.cause as Serializable)
    } else {
      throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // No type check is needed here, because resultKey is a non-null String that the Bundle stores
    // directly.
    result.putString("resultKey", this.resultKey)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CHECKSTYLE.MethodName")
    fun fromBundle(bundle: Bundle): SelectUserSequenceFragmentArgs {
      // The Bundle needs this app's class loader so that Page.Id and SelectSequenceCause values
      // can be resolved when they are read below.
      bundle.classLoader = SelectUserSequenceFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The cast is to a nullable type, so a stored null gets through here and is rejected
          // just below with a message naming the argument. A stored value of another type would
          // throw ClassCastException instead.
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __cause : SelectSequenceCause?
      if (bundle.containsKey("cause")) {
        if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
          __cause = bundle.get("cause") as SelectSequenceCause?
        } else {
          throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cause == null) {
          throw IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cause\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        // getString returns null both for a stored null and for a non-String value under this key,
        // and both cases are rejected below.
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when all three keys were present and non-null, so the nullable
      // locals smart-cast to the constructor's non-null parameters.
      return SelectUserSequenceFragmentArgs(__pageId, __cause, __resultKey)
    }
  }
}
