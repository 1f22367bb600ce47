/*
 * Carries the tag screen's three navigation arguments, a page id, a SelectTagCause and a result
 * key, into and out of a Bundle. toBundle writes each object argument as Parcelable or
 * Serializable, depending on which interface its declared class implements. fromBundle reads the
 * same keys back, so the strings "pageId", "cause" and "resultKey" must match between the two
 * methods. All three arguments are required: fromBundle throws IllegalArgumentException when a key
 * is missing or holds null, so a caller must always write all of them.
 */
package com.evrilin.ui.profile.tags.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

public data class SelectUserTagFragmentArgs(
  public val pageId: Page.Id,
  public val cause: SelectTagCause,
  public val resultKey: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not at the value, so for a given Page.Id type the
    // same branch runs on every call. A class that is neither Parcelable nor Serializable makes
    // every call throw.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
      result.putParcelable("cause", this.cause as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
      result.putSerializable("cause", this.cause as Serializable)
    } else {
      throw UnsupportedOperationException(SelectTagCause::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("resultKey", this.resultKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectUserTagFragmentArgs {
      // Sets the bundle's class loader to the one that loaded this class, so that Page.Id and
      // SelectTagCause values can be rebuilt when the bundle is read.
      bundle.setClassLoader(SelectUserTagFragmentArgs::class.java.classLoader)
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // bundle.get returns whatever is stored under the key, so a value of another type makes
          // this cast throw ClassCastException.
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __cause : SelectTagCause?
      if (bundle.containsKey("cause")) {
        if (Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
          __cause = bundle.get("cause") as SelectTagCause?
        } else {
          throw UnsupportedOperationException(SelectTagCause::class.java.name +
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
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      return SelectUserTagFragmentArgs(__pageId, __cause, __resultKey)
    }
  }
}
