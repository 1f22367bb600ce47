/*
 * Carries the sign-out dialog's single ScreenName argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "screenName". Each write checks at runtime which interface
 * ScreenName implements and stores the value as Parcelable or Serializable. Each read repeats the
 * same check and casts the stored value back. Both read paths throw IllegalArgumentException when
 * the key is absent or holds null, so a built instance always has a non-null screenName.
 */
package com.evrilin.ui.signout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.analytics.ScreenName
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SignOutDialogFragmentArgs(val screenName: ScreenName) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable;
    // a Java enum is Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
      result.putParcelable("screenName", this.screenName as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
      result.putSerializable("screenName", this.screenName as Serializable)
    } else {
      // Reached only when ScreenName implements neither interface; the check runs on every call
      // rather than once.
      throw UnsupportedOperationException(ScreenName::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
      // Mirrors toBundle so both containers hold the value under the same key and in the same
      // form.
      result.set("screenName", this.screenName as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
      result.set("screenName", this.screenName as Serializable)
    } else {
      throw UnsupportedOperationException(ScreenName::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): SignOutDialogFragmentArgs {
      // The bundle needs this class loader to rebuild Parcelable values when it is read.
      bundle.classLoader = SignOutDialogFragmentArgs::class.java.classLoader
      val __screenName : ScreenName?
      if (bundle.containsKey("screenName")) {
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java) ||
            Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
          // The cast targets ScreenName? so a stored null gets through here and is rejected just
          // below; a stored value of another type fails the cast with ClassCastException.
          __screenName = bundle.get("screenName") as ScreenName?
        } else {
          throw UnsupportedOperationException(ScreenName::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      return SignOutDialogFragmentArgs(__screenName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignOutDialogFragmentArgs {
      val __screenName : ScreenName?
      if (savedStateHandle.contains("screenName")) {
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java) ||
            Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
          __screenName = savedStateHandle.get<Any?>("screenName") as ScreenName?
        } else {
          throw UnsupportedOperationException(ScreenName::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__screenName == null) {
          throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
      }
      return SignOutDialogFragmentArgs(__screenName)
    }
  }
}
