/*
 * Holds the one required argument of the flow rename screen, paramsId, and writes it to or reads
 * it from a Bundle or SavedStateHandle under the key "paramsId". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so every instance they
 * build has a non-null paramsId.
 */
package com.evrilin.ui.automations.flowrename

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlowRenameFragmentArgs(
  val paramsId: String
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
    fun fromBundle(bundle: Bundle): FlowRenameFragmentArgs {
      // Sets the class loader before reading, so the Bundle unpacks its contents with this class's
      // loader.
      bundle.setClassLoader(FlowRenameFragmentArgs::class.java.classLoader)
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return FlowRenameFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlowRenameFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        // A key that is present but maps to null is rejected, with a message separate from the one
        // for an absent key.
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return FlowRenameFragmentArgs(__paramsId)
    }
  }
}
