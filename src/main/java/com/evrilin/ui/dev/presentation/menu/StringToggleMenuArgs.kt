/*
 * Carries one CustomMenuArgs value under the key params between navigation bundles, saved-state
 * handles and this class. Each direction checks whether CustomMenuArgs is Parcelable or
 * Serializable, preferring Parcelable, and throws UnsupportedOperationException when it is
 * neither. Reading back throws IllegalArgumentException both when the key is missing and when it
 * holds null.
 */
package com.evrilin.ui.dev.presentation.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

/**
 * Being a data class gives value equality over params, so two args built from equal menus compare
 * equal.
 */
data class StringToggleMenuArgs(val params: CustomMenuArgs) : NavArgs {

    @Suppress("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the runtime object, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CheckResult")
    fun toSavedStateHandle(): SavedStateHandle {
        // Stores under the same params key as toBundle, which both factories below look up.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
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
        fun fromBundle(bundle: Bundle): StringToggleMenuArgs {
            // Sets the loader used when the bundle unparcels params, so the app's own classes can
            // be found.
            bundle.classLoader = StringToggleMenuArgs::class.java.classLoader
            if (bundle.containsKey("params")) {
                val params: CustomMenuArgs
                if (!Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) && !Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null fails here with its own message,
                    // separate from the missing-key error below.
                    params = bundle.get("params") as CustomMenuArgs?
                        ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    return StringToggleMenuArgs(params)
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StringToggleMenuArgs {
            if (savedStateHandle.contains("params")) {
                val params: CustomMenuArgs?
                if (!Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) && !Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The element type of get is inferred from params, so the stored value is cast
                    // to CustomMenuArgs without a runtime check at this point.
                    params = savedStateHandle.get("params")
                        ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                    return StringToggleMenuArgs(params)
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
