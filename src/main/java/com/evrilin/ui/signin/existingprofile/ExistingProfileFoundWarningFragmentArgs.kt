/*
 * Carries one required string argument, paramsId, for a navigation destination, and converts it to
 * and from a Bundle or a SavedStateHandle. Both directions use the same "paramsId" key, so each
 * to-method round-trips with its matching from-method. Both readers throw IllegalArgumentException
 * when the key is missing or maps to null, so any instance they build holds a non-null id.
 */
package com.evrilin.ui.signin.existingprofile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExistingProfileFoundWarningFragmentArgs(
    val paramsId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paramsId", this.paramsId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paramsId", this.paramsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExistingProfileFoundWarningFragmentArgs {
      // Sets the bundle's class loader to this class's loader before anything is read from it.
      bundle.classLoader = ExistingProfileFoundWarningFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        // A key that is present but null, for example after putString("paramsId", null), fails
        // here just as a missing key does.
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ExistingProfileFoundWarningFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ExistingProfileFoundWarningFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ExistingProfileFoundWarningFragmentArgs(__paramsId)
    }
  }
}
