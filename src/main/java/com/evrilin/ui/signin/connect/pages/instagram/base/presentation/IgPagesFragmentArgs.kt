/*
 * Carries one required paramsId string into the IG pages screen and converts it to and from a
 * Bundle or SavedStateHandle under the same "paramsId" key. The to-methods write the key
 * unconditionally. The from-factories read it back and throw IllegalArgumentException both when
 * the key is absent and when it is present but null. A value written by either to-method therefore
 * reads back through the matching factory unchanged.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IgPagesFragmentArgs(
  val paramsId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("paramsId", this.paramsId)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["paramsId"] = this.paramsId
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IgPagesFragmentArgs {
      // Points the bundle at this class's loader before anything is read, which Bundle needs when
      // unparcelling custom types; for a plain String it has no effect on the result.
      bundle.classLoader = IgPagesFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        requireNotNull(__paramsId) {
          "Argument \"paramsId\" is marked as non-null but was passed a null value."
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return IgPagesFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IgPagesFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return IgPagesFragmentArgs(__paramsId)
    }
  }
}
