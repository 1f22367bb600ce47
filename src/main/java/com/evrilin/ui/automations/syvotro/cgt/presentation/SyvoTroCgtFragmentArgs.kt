/*
 * Carries the required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, using the same "paramsId" key for both. Both factories throw
 * IllegalArgumentException when the key is missing or holds null, so callers get either a non-null
 * id or an exception.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SyvoTroCgtFragmentArgs(
  public val paramsId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paramsId", this.paramsId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paramsId", this.paramsId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SyvoTroCgtFragmentArgs {
      // The class loader is set before reading so that the bundle can unparcel its contents.
      bundle.setClassLoader(SyvoTroCgtFragmentArgs::class.java.classLoader)
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        // A passing containsKey check is not enough, because the key may be present but mapped to
        // null.
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return SyvoTroCgtFragmentArgs(__paramsId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SyvoTroCgtFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        // The generic get operator takes its expected type from the declared String? variable.
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return SyvoTroCgtFragmentArgs(__paramsId)
    }
  }
}
