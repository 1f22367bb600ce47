/*
 * Holds the one required navigation argument, `params`, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "params". How the value is stored is chosen at runtime from the
 * interfaces that `FirstAutomationEditMessageParams` implements. Parcelable wins over
 * Serializable, and a class with neither makes every method throw UnsupportedOperationException.
 * Reading back needs the key to be present with a non-null value, or it throws
 * IllegalArgumentException.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FirstAutomationEditMessageFragmentArgs(public val params: FirstAutomationEditMessageParams) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a params class that implements both interfaces is always
    // stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(FirstAutomationEditMessageParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(FirstAutomationEditMessageParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FirstAutomationEditMessageFragmentArgs {
      // Gives the bundle this class's loader so that the app's params class can be unparcelled
      // when the value is read.
      bundle.setClassLoader(FirstAutomationEditMessageFragmentArgs::class.java.classLoader)
      val __params : FirstAutomationEditMessageParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java) ||
            Serializable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
          // The nullable cast throws ClassCastException if the key holds a value of some other
          // type, while a stored null passes through to the check below.
          __params = bundle.get("params") as FirstAutomationEditMessageParams?
        } else {
          throw UnsupportedOperationException(FirstAutomationEditMessageParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here, separately from a missing
        // key.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return FirstAutomationEditMessageFragmentArgs(__params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FirstAutomationEditMessageFragmentArgs {
      val __params : FirstAutomationEditMessageParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java) ||
            Serializable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
          // The typed read is unchecked, so a value of the wrong type under "params" is not caught
          // here.
          __params = savedStateHandle["params"]
        } else {
          throw UnsupportedOperationException(FirstAutomationEditMessageParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As with the Bundle path, a null stored under the key fails, even though `contains`
        // returned true.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return FirstAutomationEditMessageFragmentArgs(__params)
    }
  }
}
