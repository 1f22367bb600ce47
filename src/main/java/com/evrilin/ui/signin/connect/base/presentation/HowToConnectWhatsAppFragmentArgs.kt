/*
 * Carries one required HowToConnectWhatsAppParams value between navigation destinations under the
 * key "params". toBundle and toSavedStateHandle write it, and the companion's fromBundle and
 * fromSavedStateHandle read it back under the same key. Each path checks the params class at
 * runtime and chooses Parcelable first, then Serializable. If the class is neither, each path
 * throws UnsupportedOperationException.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * As a data class, two instances are equal when their params values are equal.
 */
data class HowToConnectWhatsAppFragmentArgs(
    val params: HowToConnectWhatsAppParams
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a params class that implements both is
        // always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(HowToConnectWhatsAppParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(HowToConnectWhatsAppParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HowToConnectWhatsAppFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild
            // HowToConnectWhatsAppParams from this app's classes.
            bundle.classLoader = HowToConnectWhatsAppFragmentArgs::class.java.classLoader
            if (bundle.containsKey("params")) {
                // The type check runs only when the key exists. A missing key goes straight to the
                // else branch.
                if (!Parcelable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java) && !Serializable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
                    throw UnsupportedOperationException(HowToConnectWhatsAppParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here. A missing key is rejected
                // separately below. Both cases throw IllegalArgumentException, each with its own
                // message.
                val params = bundle.get("params") as HowToConnectWhatsAppParams?
                    ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                return HowToConnectWhatsAppFragmentArgs(params)
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HowToConnectWhatsAppFragmentArgs {
            if (savedStateHandle.contains("params")) {
                if (!Parcelable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java) && !Serializable::class.java.isAssignableFrom(HowToConnectWhatsAppParams::class.java)) {
                    throw UnsupportedOperationException(HowToConnectWhatsAppParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under the key fails the same way as in fromBundle.
                val params = savedStateHandle.get<HowToConnectWhatsAppParams>("params")
                    ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                return HowToConnectWhatsAppFragmentArgs(params)
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
