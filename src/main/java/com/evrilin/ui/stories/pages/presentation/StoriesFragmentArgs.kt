/*
 * Moves a StoriesParams value under the key "params" between a typed args object, a Bundle and a
 * SavedStateHandle. The two writers pick Parcelable or Serializable storage by checking the
 * StoriesParams class. The two companion readers require the key to exist and to hold a non-null
 * value. Any StoriesFragmentArgs written by toBundle or toSavedStateHandle is accepted by the
 * matching reader, because they share the key and the type rule.
 */
package com.evrilin.ui.stories.pages.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class StoriesFragmentArgs(
  val params: StoriesParams
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The interface test is made against StoriesParams::class, so the result never changes between
    // calls. Parcelable is tried first, and Serializable is used only as the fallback.
    if (Parcelable::class.java.isAssignableFrom(StoriesParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoriesParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(StoriesParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StoriesParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoriesParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(StoriesParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
      // Assigning this class's loader lets the bundle find StoriesParams when it unparcels the
      // stored value.
      bundle.setClassLoader(StoriesFragmentArgs::class.java.classLoader)
      val __params : StoriesParams?
      if (bundle.containsKey("params")) {
        // Reading does not care which interface applies: either one allows a direct cast of
        // bundle.get. Only a class with neither interface throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StoriesParams::class.java) ||
            Serializable::class.java.isAssignableFrom(StoriesParams::class.java)) {
          __params = bundle.get("params") as StoriesParams?
        } else {
          throw	UnsupportedOperationException(StoriesParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both a null value and a missing key raise IllegalArgumentException. Callers therefore
        // never receive args holding a null params.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return StoriesFragmentArgs(__params)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoriesFragmentArgs {
      val __params : StoriesParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(StoriesParams::class.java) ||
            Serializable::class.java.isAssignableFrom(StoriesParams::class.java)) {
          // The handle is read with the same key. Apart from skipping the class loader step, the
          // checks mirror fromBundle.
          __params = savedStateHandle.get<StoriesParams?>("params")
        } else {
          throw	UnsupportedOperationException(StoriesParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return StoriesFragmentArgs(__params)
    }
  }
}
