/*
 * Carries the one required LanviNiaParams argument for the list screen and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "params". Each direction checks the class at
 * runtime: it uses Parcelable first, then Serializable, and otherwise throws
 * UnsupportedOperationException. The readers throw IllegalArgumentException when the key is absent
 * or holds null. So whoever opens the screen must write the value under "params", for example
 * through toBundle, before fromBundle or fromSavedStateHandle is called.
 */
package com.evrilin.ui.automations.starters.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class LanviNiaListFragmentArgs(
  public val params: LanviNiaParams,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      // Reached only when LanviNiaParams implements neither Parcelable nor
      // Serializable.
      throw UnsupportedOperationException(LanviNiaParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(LanviNiaParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LanviNiaListFragmentArgs {
      // The bundle gets this class's loader so that bundle.get can resolve the LanviNiaParams
      // class when it unparcels the stored value.
      bundle.setClassLoader(LanviNiaListFragmentArgs::class.java.classLoader)
      val __params : LanviNiaParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java) ||
            Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
          // The nullable cast lets a stored null through to the check below. A stored value of
          // another type throws ClassCastException here instead.
          __params = bundle.get("params") as LanviNiaParams?
        } else {
          throw UnsupportedOperationException(LanviNiaParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, with its own
        // message. The returned args therefore never hold null.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return LanviNiaListFragmentArgs(__params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LanviNiaListFragmentArgs {
      val __params : LanviNiaParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java) ||
            Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
          // The same rules as fromBundle apply: a missing key or a null value ends in
          // IllegalArgumentException.
          __params = savedStateHandle.get<LanviNiaParams?>("params")
        } else {
          throw UnsupportedOperationException(LanviNiaParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return LanviNiaListFragmentArgs(__params)
    }
  }
}
