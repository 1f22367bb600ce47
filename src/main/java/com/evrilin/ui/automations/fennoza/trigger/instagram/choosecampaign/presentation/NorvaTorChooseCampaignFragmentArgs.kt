/*
 * Carries the one required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "paramsId". The to methods write that key and the companion's
 * from methods read it back, so both sides must use the same key string.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NorvaTorChooseCampaignFragmentArgs(
  public val paramsId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paramsId", this.paramsId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["paramsId"] = this.paramsId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NorvaTorChooseCampaignFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any read, so stored values
      // are unpacked with the app's own classes.
      bundle.classLoader = NorvaTorChooseCampaignFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return NorvaTorChooseCampaignFragmentArgs(__paramsId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NorvaTorChooseCampaignFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return NorvaTorChooseCampaignFragmentArgs(__paramsId)
    }
  }
}
