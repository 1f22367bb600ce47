/*
 * Holds the single navigation argument, paramsId, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "paramsId". Both readers require the key to be present with a
 * non-null value and throw IllegalArgumentException otherwise. A bad argument therefore fails when
 * it is read, not later as a null.
 */
package com.evrilin.ui.automations.instagram.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseCampaignTypeFragmentArgs(
  val paramsId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): ChooseCampaignTypeFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel its values with this
      // module's classes.
      bundle.classLoader = ChooseCampaignTypeFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      // By this point __paramsId is smart-cast to a non-null String.
      return ChooseCampaignTypeFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChooseCampaignTypeFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ChooseCampaignTypeFragmentArgs(__paramsId)
    }
  }
}
