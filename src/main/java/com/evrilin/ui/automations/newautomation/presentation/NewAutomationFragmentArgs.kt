/*
 * Carries the single required navigation argument paramsId and converts it to and from a Bundle or
 * a SavedStateHandle under that same key. Both readers throw IllegalArgumentException when the key
 * is absent or holds null, so the screen cannot start without the argument.
 */
package com.evrilin.ui.automations.newautomation.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewAutomationFragmentArgs(
  val paramsId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one fromBundle reads, so that a round trip returns equal args.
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
    fun fromBundle(bundle: Bundle): NewAutomationFragmentArgs {
      bundle.classLoader = NewAutomationFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        // getString returns null both for a stored null and for a value of another type, so either
        // case reaches the null check below.
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return NewAutomationFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewAutomationFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return NewAutomationFragmentArgs(__paramsId)
    }
  }
}
