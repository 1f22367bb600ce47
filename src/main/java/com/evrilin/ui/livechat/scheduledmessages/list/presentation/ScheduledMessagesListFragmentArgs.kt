/*
 * Carries the required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both forms use the same "paramsId" key, so either one round-trips back to an
 * equal instance.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScheduledMessagesListFragmentArgs(
  val paramsId: String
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
    fun fromBundle(bundle: Bundle): ScheduledMessagesListFragmentArgs {
      // Sets the class loader before any read, so the bundle's contents are unpacked with this
      // class's loader.
      bundle.classLoader = ScheduledMessagesListFragmentArgs::class.java.classLoader
      val __paramsId : String?
      if (bundle.containsKey("paramsId")) {
        __paramsId = bundle.getString("paramsId")
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ScheduledMessagesListFragmentArgs(__paramsId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScheduledMessagesListFragmentArgs {
      val __paramsId : String?
      if (savedStateHandle.contains("paramsId")) {
        __paramsId = savedStateHandle["paramsId"]
        if (__paramsId == null) {
          throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
      }
      return ScheduledMessagesListFragmentArgs(__paramsId)
    }
  }
}
