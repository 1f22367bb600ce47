/*
 * Moves the screen's single required params argument into and out of a Bundle or SavedStateHandle
 * under the key "params". Writing picks the storage form from the params class at runtime:
 * Parcelable if it implements Parcelable, otherwise Serializable, otherwise
 * UnsupportedOperationException. Reading requires the key to be present and its value to be
 * non-null, throwing IllegalArgumentException if not, and then casts the stored value back to
 * AddressSearchConfirmationParams.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddressSearchConfirmationFragmentArgs(
    val params: AddressSearchConfirmationParams
) : NavArgs {
    /**
     * The cast is reached only after isAssignableFrom confirms the interface. A params class
     * implementing both interfaces is stored as Parcelable, because that check comes first.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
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
     * Uses the same Parcelable-then-Serializable order as toBundle, so both containers make the
     * same storage choice for a given params class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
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
            // The class loader is set before reading so that the stored params class can be
            // resolved while the value is read back.
            bundle.classLoader = AddressSearchConfirmationFragmentArgs::class.java.classLoader
            val __params : AddressSearchConfirmationParams?
            if (bundle.containsKey("params")) {
                // This only checks that the class could have been stored in one of the two forms.
                // The value is then cast directly, whichever form was used to write it.
                if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
                    // A key that exists but maps to null is rejected here, separately from the
                    // missing-key case below.
                    __params = bundle.get("params") as AddressSearchConfirmationParams?
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is always an error, because this argument has no default to fall
                // back on.
                throw IllegalArgumentException("Required argument \"params\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AddressSearchConfirmationFragmentArgs(__params)
        }

        /**
         * Mirrors fromBundle, with the same checks and the same errors, but without the class
         * loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressSearchConfirmationFragmentArgs {
            val __params : AddressSearchConfirmationParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
                    __params = savedStateHandle.get<AddressSearchConfirmationParams?>("params")
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AddressSearchConfirmationFragmentArgs(__params)
        }
    }
}
