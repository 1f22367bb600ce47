/*
 * Carries the page and user ids a screen needs and converts them to and from a Bundle under the
 * keys "pageId" and "userId". toBundle and fromBundle mirror each other, so
 * fromBundle(args.toBundle()) rebuilds an equal data-class instance. Both throw
 * UnsupportedOperationException when an id type is neither Parcelable nor Serializable. fromBundle
 * also throws when either key is missing or holds null.
 */
package com.evrilin.ui.conversation.contenttype.otn

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User

import java.io.Serializable

data class SelectOtnFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared id class, not the instance. Parcelable is tried first, so a
    // type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectOtnFragmentArgs {
      // The class loader is set first so the bundle can unmarshal the app's own Parcelable id
      // classes when get is called below.
      bundle.classLoader = SelectOtnFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // bundle.get returns whichever form was stored, so this reads values written by either
          // put call in toBundle.
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, with a
        // different message.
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
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here, since every other path above throws.
      return SelectOtnFragmentArgs(__pageId, __userId)
    }
  }
}
