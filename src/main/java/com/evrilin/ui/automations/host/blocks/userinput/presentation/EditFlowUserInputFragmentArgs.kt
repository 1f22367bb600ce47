/*
 * Carries the single required EditFlowUserInputParams navigation argument under the key "params".
 * It writes that argument into a Bundle or SavedStateHandle and reads it back out. The writers
 * check at runtime whether the params class is Parcelable or Serializable and store it in the
 * matching way. The readers throw IllegalArgumentException when the key is missing or its value is
 * null. Writers and readers must share the same key so that fromBundle(toBundle()) gives back the
 * same params.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class EditFlowUserInputFragmentArgs(
  public val params: EditFlowUserInputParams,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
    // A class implementing neither makes the call throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(EditFlowUserInputParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type branching and key as toBundle, so fromSavedStateHandle can read the value
   * back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(EditFlowUserInputParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditFlowUserInputFragmentArgs {
      // A Bundle needs a class loader that can see the params class before it can unparcel a
      // custom Parcelable or Serializable value.
      bundle.setClassLoader(EditFlowUserInputFragmentArgs::class.java.classLoader)
      val __params : EditFlowUserInputParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java) ||
            Serializable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
          // bundle.get returns whatever is stored under the key. A value of another type makes
          // this cast throw ClassCastException.
          __params = bundle.get("params") as EditFlowUserInputParams?
        } else {
          throw UnsupportedOperationException(EditFlowUserInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key. Both
        // cases throw IllegalArgumentException, each with its own message.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return EditFlowUserInputFragmentArgs(__params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditFlowUserInputFragmentArgs {
      val __params : EditFlowUserInputParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java) ||
            Serializable::class.java.isAssignableFrom(EditFlowUserInputParams::class.java)) {
          // The typed get does not check the stored value's class here. A value of the wrong type
          // only fails later, when it is used as EditFlowUserInputParams.
          __params = savedStateHandle.get<EditFlowUserInputParams?>("params")
        } else {
          throw UnsupportedOperationException(EditFlowUserInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as fromBundle: a present key whose value is null is rejected.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return EditFlowUserInputFragmentArgs(__params)
    }
  }
}
