/*
 * Carries the single required EditKeywordArgs argument for the keyword editing screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "fieldArgs". Writing prefers
 * Parcelable storage, falls back to Serializable, and throws UnsupportedOperationException if
 * EditKeywordArgs is neither. Reading requires the key to be present and its value to be non-null,
 * otherwise it throws IllegalArgumentException. The writers and readers must agree on the same key
 * for a value to round-trip.
 */
package com.evrilin.ui.automations.keywords.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditKeywordFragmentArgs(
    val fieldArgs: EditKeywordArgs
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.putParcelable("fieldArgs", fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.putSerializable("fieldArgs", fieldArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditKeywordArgs::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.set("fieldArgs", fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.set("fieldArgs", fieldArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditKeywordArgs::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditKeywordFragmentArgs {
            // Sets the bundle's class loader to this app's loader before reading, so the stored
            // EditKeywordArgs is read with the app's own classes.
            bundle.classLoader = EditKeywordFragmentArgs::class.java.classLoader
            val __fieldArgs : EditKeywordArgs?
            if (bundle.containsKey("fieldArgs")) {
                if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    // The value is read untyped and cast to a nullable type, so a stored null
                    // passes this cast and is rejected just below.
                    __fieldArgs = bundle.get("fieldArgs") as EditKeywordArgs?
                } else {
                    throw UnsupportedOperationException(EditKeywordArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is treated as an error, just like a missing
                // key.
                if (__fieldArgs == null) {
                    throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no fallback value, so a bundle without the key cannot produce
                // an instance.
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue")
            }
            return EditKeywordFragmentArgs(__fieldArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditKeywordFragmentArgs {
            val __fieldArgs : EditKeywordArgs?
            if (savedStateHandle.contains("fieldArgs")) {
                if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the handle's stored object
                    // is returned typed as EditKeywordArgs?.
                    __fieldArgs = savedStateHandle.get<EditKeywordArgs?>("fieldArgs")
                } else {
                    throw UnsupportedOperationException(EditKeywordArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__fieldArgs == null) {
                    throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue")
            }
            return EditKeywordFragmentArgs(__fieldArgs)
        }
    }
}
