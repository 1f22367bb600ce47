/*
 * Carries one required ConnectChannelParams value under the key "params" and converts it to and
 * from a Bundle or a SavedStateHandle. Writing checks at run time whether the params class is
 * Parcelable or Serializable and stores it with the matching call, throwing
 * UnsupportedOperationException if it is neither. Reading applies the same type check and also
 * rejects a missing or null entry with IllegalArgumentException. All four methods use the same key
 * string, so a value written by toBundle is found by fromBundle.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ConnectChannelFragmentArgs(public val params: ConnectChannelParams) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(ConnectChannelParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
      result.set("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
      result.set("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(ConnectChannelParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConnectChannelFragmentArgs {
      // Setting this class loader lets the bundle resolve the ConnectChannelParams class when it
      // unpacks the stored object.
      bundle.setClassLoader(ConnectChannelFragmentArgs::class.java.getClassLoader())
      val __params : ConnectChannelParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(ConnectChannelParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
          // The cast to a nullable type lets a stored null pass through to the check below, while
          // a value of another type fails here with ClassCastException.
          __params = bundle.get("params") as ConnectChannelParams?
        } else {
          throw UnsupportedOperationException(ConnectChannelParams::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return ConnectChannelFragmentArgs(__params)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectChannelFragmentArgs {
      val __params : ConnectChannelParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(ConnectChannelParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
          // The typed get does the same nullable cast as the Bundle path above.
          __params = savedStateHandle.get<ConnectChannelParams?>("params")
        } else {
          throw UnsupportedOperationException(ConnectChannelParams::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return ConnectChannelFragmentArgs(__params)
    }
  }
}
