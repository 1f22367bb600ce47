/*
 * Carries the one required string argument, paramsId, for the fragment and converts it to and from
 * a Bundle or a SavedStateHandle under the same key. Both readers throw IllegalArgumentException
 * when the key is missing or holds null, so whatever creates these arguments must always store a
 * non-null string.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectSnippetFragmentArgs(
  val paramsId: String,
) : NavArgs {
  /**
   * Writes under the same key that fromBundle reads, so a round trip gives an equal instance.
   */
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
      // The class loader is set before any read so the bundle can unmarshal its contents.
      bundle.setClassLoader(SelectSnippetFragmentArgs::class.java.getClassLoader())
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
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
