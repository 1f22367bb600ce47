/*
 * Turns AddressSearchConfirmationParams into a Bundle or SavedStateHandle and back, always under
 * the single key "params", so the confirmation screen can receive it through navigation. Each
 * writer tests the declared params class against Parcelable, then Serializable, and stores the
 * value with the matching call. Each reader first checks that the key is present, then applies the
 * same class test before rebuilding the args. A writer and reader pair must use the same key, or
 * reading fails.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddressSearchConfirmationFragmentArgs(
    val params: AddressSearchConfirmationParams,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared sealed class, not the runtime subtype; since that class
        // extends Parcelable, every subtype is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key as toBundle, so fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressSearchConfirmationFragmentArgs {
            // Without the class's own loader, unparcelling the custom params subtypes from the
            // Bundle can fail to find their classes.
            bundle.setClassLoader(AddressSearchConfirmationFragmentArgs::class.java.classLoader)
            val __params: AddressSearchConfirmationParams
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)
                ) {
                    // Casting to the nullable type first lets a stored null fall through to the
                    // IllegalArgumentException instead of failing the cast.
                    __params = bundle.get("params") as AddressSearchConfirmationParams? ?:
                            throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key has no fallback value, so reading args from an empty Bundle throws
                // here.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }

            return AddressSearchConfirmationFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddressSearchConfirmationFragmentArgs {
            val __params: AddressSearchConfirmationParams
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)
                ) {
                    // A stored null is rejected the same way as in fromBundle, so the args never
                    // hold a null params.
                    __params = savedStateHandle.get<AddressSearchConfirmationParams?>("params") ?:
                            throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }

            return AddressSearchConfirmationFragmentArgs(__params)
        }
    }
}
