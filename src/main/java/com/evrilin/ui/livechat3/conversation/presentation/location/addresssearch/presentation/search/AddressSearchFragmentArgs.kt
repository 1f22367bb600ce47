/*
 * Converts the one required argument, paramsId, between a typed object and the Bundle or
 * SavedStateHandle that navigation passes around. toBundle and toSavedStateHandle write it under
 * the key "paramsId", and fromBundle and fromSavedStateHandle read that same key back. So a round
 * trip returns an equal object, while a missing or null value fails with IllegalArgumentException.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * paramsId is non-null, so both readers reject null rather than building an object without it.
 */
data class AddressSearchFragmentArgs(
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
    fun fromBundle(bundle: Bundle): AddressSearchFragmentArgs {
      bundle.setClassLoader(AddressSearchFragmentArgs::class.java.classLoader)
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return AddressSearchFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressSearchFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return AddressSearchFragmentArgs(__paramsId)
    }
  }
}
