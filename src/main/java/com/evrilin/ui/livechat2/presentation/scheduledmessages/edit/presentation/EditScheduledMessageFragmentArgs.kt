/*
 * Carries one string, paramsId, as the edit screen's navigation arguments and converts it to and
 * from a Bundle or a SavedStateHandle under the key "paramsId". Writers and readers must use the
 * same key. Both readers throw IllegalArgumentException when the key is absent, since it has no
 * default, or when it holds null.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditScheduledMessageFragmentArgs(
  val paramsId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): EditScheduledMessageFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(EditScheduledMessageFragmentArgs::class.java.getClassLoader())
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        // containsKey is also true for a key stored with a null value. For example,
        // putString("paramsId", null) gets past the check above and is rejected by the null check
        // here.
        __paramsId = bundle.getString("paramsId")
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
