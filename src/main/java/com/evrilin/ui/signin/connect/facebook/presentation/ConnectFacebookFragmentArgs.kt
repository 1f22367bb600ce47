/*
 * Navigation arguments for the Facebook connect screen, carrying one required non-null paramsId
 * string. toBundle and toSavedStateHandle write it under the key "paramsId", and fromBundle and
 * fromSavedStateHandle read it back from that same key, so the key must stay identical in all four
 * places.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ConnectFacebookFragmentArgs(
  public val paramsId: String,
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
    public fun fromBundle(bundle: Bundle): ConnectFacebookFragmentArgs {
      bundle.setClassLoader(ConnectFacebookFragmentArgs::class.java.classLoader)
      // Throws IllegalArgumentException both when the key is absent and when it maps to null,
      // because no default value exists.
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ConnectFacebookFragmentArgs(__paramsId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectFacebookFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        // The indexed read yields null when a null was stored, and that case is rejected just
        // below.
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ConnectFacebookFragmentArgs(__paramsId)
    }
  }
}
