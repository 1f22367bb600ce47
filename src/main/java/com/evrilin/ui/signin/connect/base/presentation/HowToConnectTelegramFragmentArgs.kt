/*
 * Packs a single HowToConnectTelegramParams navigation argument into a Bundle or SavedStateHandle
 * under the key "params", and reads it back. Writing picks the Parcelable or Serializable path by
 * checking which interface the declared params class implements, and throws
 * UnsupportedOperationException if it implements neither. Reading needs the key to be present and
 * its value to be non-null, and otherwise throws IllegalArgumentException. toBundle pairs with
 * fromBundle and toSavedStateHandle pairs with fromSavedStateHandle, because each side uses the
 * same key.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Holds the one required params argument; equality, hashCode and copy come from it being a data
 * class.
 */
data class HowToConnectTelegramFragmentArgs(
    val params: HowToConnectTelegramParams
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the runtime value, so every call takes the
        // same branch; if the class is both Parcelable and Serializable, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                HowToConnectTelegramParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same branch order and key as toBundle, so fromSavedStateHandle can read the
        // result back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                HowToConnectTelegramParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HowToConnectTelegramFragmentArgs {
            // Sets this class's loader so that, when the bundle is unparcelled, the app's own
            // params class can be found.
            bundle.setClassLoader(HowToConnectTelegramFragmentArgs::class.java.classLoader)
            val __params : HowToConnectTelegramParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
                    // bundle.get returns whatever is stored under the key, so a value of another
                    // type fails this cast with ClassCastException.
                    __params = bundle.get("params") as HowToConnectTelegramParams?
                } else {
                    throw UnsupportedOperationException(HowToConnectTelegramParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, apart from the
                // missing-key case below.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return HowToConnectTelegramFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HowToConnectTelegramFragmentArgs {
            val __params : HowToConnectTelegramParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(HowToConnectTelegramParams::class.java)) {
                    // Makes the same checks as fromBundle but reads through the handle's typed
                    // get, with no class loader step.
                    __params = savedStateHandle.get<HowToConnectTelegramParams?>("params")
                } else {
                    throw UnsupportedOperationException(HowToConnectTelegramParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return HowToConnectTelegramFragmentArgs(__params)
        }
    }
}
