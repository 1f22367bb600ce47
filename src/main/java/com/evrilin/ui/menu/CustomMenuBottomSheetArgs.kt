/*
 * Carries the one required argument, a CustomMenuArgs named params, into and out of a Bundle or a
 * SavedStateHandle under the key "params". Each conversion checks at runtime whether
 * CustomMenuArgs is Parcelable or Serializable and stores or reads the value that way. It throws
 * UnsupportedOperationException if it is neither. Reading back also needs the key to be present
 * and its value non-null; otherwise IllegalArgumentException is thrown.
 */
package com.evrilin.ui.menu

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class CustomMenuBottomSheetArgs(val params: CustomMenuArgs) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    @JvmSuppressWildcards
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    @JvmSuppressWildcards
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            // Same branch order as toBundle, so both containers hold the value in the same form.
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomMenuBottomSheetArgs {
            // The bundle gets this class's loader so a Parcelable value can be rebuilt from it.
            bundle.setClassLoader(CustomMenuBottomSheetArgs::class.java.classLoader)
            val __params : CustomMenuArgs?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // by the explicit check below.
                    __params = bundle.get("params") as CustomMenuArgs?
                } else {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error because params has no default value.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return CustomMenuBottomSheetArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomMenuBottomSheetArgs {
            val __params : CustomMenuArgs?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    // The typed get takes CustomMenuArgs? from the declared variable. A present
                    // key holding null is still caught just below.
                    __params = savedStateHandle["params"]
                } else {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return CustomMenuBottomSheetArgs(__params)
        }
    }
}
