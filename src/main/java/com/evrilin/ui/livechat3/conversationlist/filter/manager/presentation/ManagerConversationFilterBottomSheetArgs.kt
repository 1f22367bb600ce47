/*
 * Carries the sheet's single required navigation argument, a ManagerConversationFilterParams
 * stored under the key "value", and converts it to and from a Bundle and a SavedStateHandle.
 * Writers and readers must agree on that key. The storage form is chosen at runtime by checking
 * whether the params class is Parcelable or Serializable, and a type that is neither makes
 * conversion throw UnsupportedOperationException. Reading throws IllegalArgumentException when the
 * key is absent or holds null.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ManagerConversationFilterBottomSheetArgs(
    val value: ManagerConversationFilterParams
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, so every instance takes the same branch; a params
        // class implementing both interfaces is stored as Parcelable, because that test comes
        // first.
        if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
            result.putParcelable("value", this.value as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
            result.putSerializable("value", this.value as Serializable)
        } else {
            throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle, so fromSavedStateHandle can read the value back under the same key.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
            result.set("value", this.value as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
            result.set("value", this.value as Serializable)
        } else {
            throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagerConversationFilterBottomSheetArgs {
            // Set before reading so a Parcelable value is unmarshalled with this app's class
            // loader; without it, the app's own classes may fail to load.
            bundle.classLoader = ManagerConversationFilterBottomSheetArgs::class.java.classLoader
            val __value : ManagerConversationFilterParams?
            if (bundle.containsKey("value")) {
                if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
                    // Bundle.get is deprecated, which is why the companion suppresses DEPRECATION;
                    // the cast accepts null, so a stored null reaches the check below.
                    __value = bundle.get("value") as ManagerConversationFilterParams?
                } else {
                    throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Example: a bundle that maps "value" to null passes containsKey and is rejected
                // here, while a bundle without the key fails in the else branch.
                if (__value == null) {
                    throw IllegalArgumentException("Argument \"value\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            return ManagerConversationFilterBottomSheetArgs(__value)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ManagerConversationFilterBottomSheetArgs {
            val __value : ManagerConversationFilterParams?
            if (savedStateHandle.contains("value")) {
                if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
                    // The expected type is inferred from the declared variable, and unlike
                    // fromBundle no class loader is set first.
                    __value = savedStateHandle["value"]
                } else {
                    throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__value == null) {
                    throw IllegalArgumentException("Argument \"value\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            return ManagerConversationFilterBottomSheetArgs(__value)
        }
    }
}
