/*
 * Wraps the one required navigation argument, paramsId, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "paramsId". Each writer pairs with the reader for the same store,
 * so a value written by toBundle reads back through fromBundle. Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null paramsId.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SelectSnippetFragmentArgs(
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
    fun fromBundle(bundle: Bundle): SelectSnippetFragmentArgs {
      // The class loader is set before any read so that unparcelling the bundle's values can
      // resolve this module's classes.
      bundle.setClassLoader(SelectSnippetFragmentArgs::class.java.classLoader)
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        // A key that is present but holds null gets its own message, apart from the missing-key
        // case below.
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return SelectSnippetFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectSnippetFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return SelectSnippetFragmentArgs(__paramsId)
    }
  }
}
