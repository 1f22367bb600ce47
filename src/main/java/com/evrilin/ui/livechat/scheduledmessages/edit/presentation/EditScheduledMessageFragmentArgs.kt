/*
 * Carries the single required navigation argument paramsId and converts it to and from a Bundle or
 * a SavedStateHandle under the key "paramsId". The to-methods always write the value. The
 * from-methods throw IllegalArgumentException unless the key is present with a non-null string, so
 * a missing or null id fails while the arguments are read.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditScheduledMessageFragmentArgs(
  val paramsId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paramsId", this.paramsId)
    return result
  }

  /**
   * Writes the same key that fromSavedStateHandle reads, so the two round-trip.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paramsId", this.paramsId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditScheduledMessageFragmentArgs {
      // Sets the class loader before reading so the bundle can unparcel its contents.
      bundle.setClassLoader(EditScheduledMessageFragmentArgs::class.java.classLoader)
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        // A key that is present but holds null is rejected just like a missing key.
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return EditScheduledMessageFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditScheduledMessageFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return EditScheduledMessageFragmentArgs(__paramsId)
    }
  }
}
