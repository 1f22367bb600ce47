/*
 * Carries the one required paramsId string for the Instagram connect screen, converting between
 * the typed args, a Bundle and a SavedStateHandle under the same "paramsId" key. Both readers
 * reject a missing key or a null value with IllegalArgumentException, so the key spelling must
 * match in all four methods.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ConnectInstagramFragmentArgs(
  public val paramsId: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("paramsId", this.paramsId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paramsId", this.paramsId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConnectInstagramFragmentArgs {
      // Sets the class loader before reading, so the bundle unparcels with this class's loader.
      bundle.classLoader = ConnectInstagramFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ConnectInstagramFragmentArgs(__paramsId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectInstagramFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ConnectInstagramFragmentArgs(__paramsId)
    }
  }
}
