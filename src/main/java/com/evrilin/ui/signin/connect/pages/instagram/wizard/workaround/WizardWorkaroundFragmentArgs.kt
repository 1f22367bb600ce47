/*
 * Carries the single required string argument paramsId, stored under the key "paramsId", and
 * converts it to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is absent or maps to null.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard.workaround

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WizardWorkaroundFragmentArgs(
  val paramsId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one read in fromBundle.
    result.putString("paramsId", this.paramsId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The key must match the one read in fromSavedStateHandle.
    result.set("paramsId", this.paramsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WizardWorkaroundFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = WizardWorkaroundFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return WizardWorkaroundFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WizardWorkaroundFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        // The value is read as a nullable String, so a stored null reaches the check below.
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return WizardWorkaroundFragmentArgs(__paramsId)
    }
  }
}
