/*
 * Holds the one required EditStoryReplyParams argument for the edit story reply screen, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "params". The write methods
 * store the value as Parcelable if its type implements that, otherwise as Serializable. The read
 * methods cast the stored value back and throw IllegalArgumentException when the key is missing or
 * its value is null, so a successfully built instance always has a non-null params.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditStoryReplyFragmentArgs(
  public val params: EditStoryReplyParams,
) : NavArgs {
  /**
   * Parcelable is checked before Serializable, so a type that implements both is written with
   * putParcelable. A type that implements neither throws UnsupportedOperationException before
   * anything is stored.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(EditStoryReplyParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type checks as toBundle, so fromSavedStateHandle can read the
   * result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(EditStoryReplyParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditStoryReplyFragmentArgs {
      // Setting the bundle's class loader to this class's loader lets it unparcel app classes such
      // as EditStoryReplyParams, which a default loader may fail to find.
      bundle.setClassLoader(EditStoryReplyFragmentArgs::class.java.classLoader)
      val __params : EditStoryReplyParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java) ||
            Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
          // bundle.get returns an untyped value, so a value of some other type stored under
          // "params" fails here with ClassCastException.
          __params = bundle.get("params") as EditStoryReplyParams?
        } else {
          throw UnsupportedOperationException(EditStoryReplyParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because params
        // is non-null.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return EditStoryReplyFragmentArgs(__params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditStoryReplyFragmentArgs {
      val __params : EditStoryReplyParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java) ||
            Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
          __params = savedStateHandle.get<EditStoryReplyParams?>("params")
        } else {
          throw UnsupportedOperationException(EditStoryReplyParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return EditStoryReplyFragmentArgs(__params)
    }
  }
}
