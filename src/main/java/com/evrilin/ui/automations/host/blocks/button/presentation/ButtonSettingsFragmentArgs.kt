/*
 * Carries one required ButtonSettingsParams argument for a navigation destination and moves it
 * into and out of a Bundle or a SavedStateHandle under the key "params". The writers choose the
 * Parcelable or the Serializable path by checking at runtime which interface ButtonSettingsParams
 * implements, and the readers run the same check before casting the value back. Both readers throw
 * IllegalArgumentException when the key is absent or holds null. Every path throws
 * UnsupportedOperationException when neither interface applies.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ButtonSettingsFragmentArgs(
    val params : ButtonSettingsParams
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable. The test uses the declared class, so its outcome is the same for every
        // instance.
        if (Parcelable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(ButtonSettingsParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle and writes the same key, so fromSavedStateHandle can read the value back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(ButtonSettingsParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ButtonSettingsFragmentArgs {
            // Sets the loader the Bundle uses to instantiate stored objects, so this app's params
            // class can be found when the value is unparcelled.
            bundle.setClassLoader(ButtonSettingsFragmentArgs::class.java.classLoader)
            val __params : ButtonSettingsParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(ButtonSettingsParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
                    // Uses the untyped get with a nullable cast. A stored value of some other type
                    // fails here with ClassCastException, not with the argument errors below.
                    __params = bundle.get("params") as ButtonSettingsParams?
                } else {
                    throw UnsupportedOperationException(ButtonSettingsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ButtonSettingsFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ButtonSettingsFragmentArgs {
            // Applies the same checks and failures as fromBundle, reading from the handle and
            // setting no class loader.
            val __params : ButtonSettingsParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(ButtonSettingsParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
                    __params = savedStateHandle.get<Any?>("params") as ButtonSettingsParams?
                } else {
                    throw UnsupportedOperationException(ButtonSettingsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ButtonSettingsFragmentArgs(__params)
        }
    }
}
