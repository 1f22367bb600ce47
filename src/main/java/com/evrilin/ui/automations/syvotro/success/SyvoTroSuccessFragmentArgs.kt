/*
 * Holds the one required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "paramsId". Both readers throw IllegalArgumentException for a
 * missing key or a null value, so an instance built by them always holds a non-null string, and
 * writers and readers must agree on the key.
 */
package com.evrilin.ui.automations.syvotro.success

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SyvoTroSuccessFragmentArgs(
  val paramsId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paramsId", this.paramsId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paramsId", this.paramsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SyvoTroSuccessFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(SyvoTroSuccessFragmentArgs::class.java.classLoader)
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return SyvoTroSuccessFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SyvoTroSuccessFragmentArgs {
      // The same checks as fromBundle, applied to the SavedStateHandle.
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return SyvoTroSuccessFragmentArgs(__paramsId)
    }
  }
}
