/*
 * Holds the one required string argument, paramsId, and converts it to and from a Bundle and a
 * SavedStateHandle under the key "paramsId". Both readers throw IllegalArgumentException when the
 * key is missing or holds null. Because of this, every instance built by these readers has a
 * non-null id.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard.start

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WizardStartFragmentArgs(
  val paramsId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paramsId", this.paramsId)
    return result
  }

  /**
   * Returns a new handle that holds only paramsId, which fromSavedStateHandle reads back under the
   * same key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paramsId", this.paramsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WizardStartFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = WizardStartFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return WizardStartFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WizardStartFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return WizardStartFragmentArgs(__paramsId)
    }
  }
}
