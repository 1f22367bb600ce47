/*
 * Carries the two required navigation arguments, pageId and userId, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "pageId" and "userId". Each write checks at
 * runtime whether the id class implements Parcelable or Serializable, stores the value with the
 * matching call, and throws UnsupportedOperationException if it implements neither. Each read
 * requires both keys to be present with non-null values and throws IllegalArgumentException
 * otherwise. For that reason, toBundle pairs with fromBundle and toSavedStateHandle pairs with
 * fromSavedStateHandle, and all four must keep the same key strings.
 */
package com.evrilin.ui.profile.fields.base

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class FieldsFragmentArgs(
  val pageId: Page.Id,
  val userId: User.Id,
) : NavArgs {
  /**
   * The cast warning is silenced because each cast runs only after isAssignableFrom has confirmed
   * that the id class implements the target interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so an id class that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // userId is handled only after pageId succeeds, so if neither id type is supported, the
    // exception names Page.Id.
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.putParcelable("userId", this.userId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.putSerializable("userId", this.userId as Serializable)
    } else {
      throw UnsupportedOperationException(User.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // The same keys and values as toBundle are written here, so fromSavedStateHandle can read this
    // handle back.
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
      result.set("userId", this.userId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.set("userId", this.userId as Serializable)
    } else {
      throw UnsupportedOperationException(User.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FieldsFragmentArgs {
      // The class loader is set before any read so that Parcelable ids defined in app classes can
      // be unmarshalled from the bundle.
      bundle.classLoader = FieldsFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The value is cast to Page.Id?, so a value of a different type under this key fails the
          // cast.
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
      // userId is read only after pageId has passed; if both are missing, the error reports
      // pageId.
      val __userId : User.Id?
      if (bundle.containsKey("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = bundle.get("userId") as User.Id?
          if (__userId == null) {
            throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      // Both locals were checked for null above, so they are passed as non-null ids.
      return FieldsFragmentArgs(__pageId, __userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FieldsFragmentArgs {
      // Unlike fromBundle, no class loader is set here, because the values are read straight from
      // the handle.
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The type of the get is inferred from the Page.Id? declaration, so the value is cast to
          // that type.
          __pageId = savedStateHandle["pageId"]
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
      val __userId : User.Id?
      if (savedStateHandle.contains("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = savedStateHandle["userId"]
          if (__userId == null) {
            throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      // Both locals were checked for null above, so they are passed as non-null ids.
      return FieldsFragmentArgs(__pageId, __userId)
    }
  }
}
