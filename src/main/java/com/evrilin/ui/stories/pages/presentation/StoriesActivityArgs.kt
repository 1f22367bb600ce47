/*
 * Converts the single required StoriesParams argument to and from an Android Bundle or
 * SavedStateHandle. toBundle and toSavedStateHandle write it under the key "params", and the
 * companion readers fromBundle and fromSavedStateHandle read it back from that same key. Each path
 * checks at run time whether the StoriesParams class implements Parcelable or Serializable, and
 * throws UnsupportedOperationException when it implements neither.
 */
package com.evrilin.ui.stories.pages.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class StoriesActivityArgs(
  val params: StoriesParams
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the instance, so every call takes the same
    // branch. When the class implements both interfaces, Parcelable is chosen.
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
      // SavedStateHandle.set receives the same object as toBundle would store. The cast only
      // decides which branch accepts it, so a handle built here can be read back by
      // fromSavedStateHandle.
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
    fun fromBundle(bundle: Bundle): StoriesActivityArgs {
      // This sets the class loader used to rebuild Parcelable values, so StoriesParams can be
      // resolved when the bundle's contents are unparcelled.
      bundle.setClassLoader(StoriesActivityArgs::class.java.classLoader)
      val __params : StoriesParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(StoriesParams::class.java) ||
            Serializable::class.java.isAssignableFrom(StoriesParams::class.java)) {
          // The stored value is cast back to StoriesParams. A value of some other type under
          // "params" fails here with ClassCastException before the null check runs.
          __params = bundle.get("params") as StoriesParams?
        } else {
          throw	UnsupportedOperationException(StoriesParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, as is a missing key. This keeps the
        // returned args from ever holding a null params.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return StoriesActivityArgs(__params)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoriesActivityArgs {
      // The missing-key and null rules match fromBundle, but the value comes straight from the
      // handle with no class loader step.
      val __params : StoriesParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(StoriesParams::class.java) ||
            Serializable::class.java.isAssignableFrom(StoriesParams::class.java)) {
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
      return StoriesActivityArgs(__params)
    }
  }
}
