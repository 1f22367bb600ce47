/*
 * Carries the screen's one required argument, an AddressSearchConfirmationParams, to and from a
 * Bundle or a SavedStateHandle under the key "params". Each direction checks the class for
 * Parcelable first, then Serializable, and throws UnsupportedOperationException if it is neither.
 * Because AddressSearchConfirmationParams is Parcelable, the Parcelable branch is the one taken.
 * The from* factories throw IllegalArgumentException when the key is missing or holds null, so
 * whoever writes the arguments must always store a non-null value under "params".
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AddressSearchConfirmationFragmentArgs(
  val params: AddressSearchConfirmationParams
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the class, not on the instance, so every call takes the same branch. A
    // type that implements both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): AddressSearchConfirmationFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel app classes such as
      // AddressSearchConfirmationParams.
      bundle.classLoader = AddressSearchConfirmationFragmentArgs::class.java.classLoader
      val __params : AddressSearchConfirmationParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
          // The cast is to the nullable type, so a stored null gets through this line and is
          // reported by the check below. A value of another type would throw ClassCastException
          // here.
          __params = bundle.get("params") as AddressSearchConfirmationParams?
        } else {
          throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return AddressSearchConfirmationFragmentArgs(__params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddressSearchConfirmationFragmentArgs {
      val __params : AddressSearchConfirmationParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
          // The same rules apply as in fromBundle, but no class loader is set because the value is
          // read straight from the handle.
          __params = savedStateHandle.get<AddressSearchConfirmationParams?>("params")
        } else {
          throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return AddressSearchConfirmationFragmentArgs(__params)
    }
  }
}
