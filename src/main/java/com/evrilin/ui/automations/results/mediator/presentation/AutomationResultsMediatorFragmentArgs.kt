/*
 * Carries the single required paramsId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "paramsId". Both factory methods reject a missing key or a null
 * value with IllegalArgumentException, so an instance built from saved or passed arguments holds a
 * usable id. toBundle and fromBundle are paired, and so are toSavedStateHandle and
 * fromSavedStateHandle, because each pair reads back the same key it writes.
 */
package com.evrilin.ui.automations.results.mediator.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AutomationResultsMediatorFragmentArgs(
  val paramsId: String,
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
    public fun fromBundle(bundle: Bundle): AutomationResultsMediatorFragmentArgs {
      // Sets the class loader so the Bundle can unmarshal its contents with this app's classes
      // before any value is read.
      bundle.setClassLoader(AutomationResultsMediatorFragmentArgs::class.java.getClassLoader())
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return AutomationResultsMediatorFragmentArgs(__paramsId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AutomationResultsMediatorFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return AutomationResultsMediatorFragmentArgs(__paramsId)
    }
  }
}
