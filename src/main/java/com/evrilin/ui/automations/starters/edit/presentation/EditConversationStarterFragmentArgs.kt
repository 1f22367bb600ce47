/*
 * Carries the one required fieldArgs value for the edit conversation starter screen, and converts
 * it to and from a Bundle or a SavedStateHandle under the key "fieldArgs". The write methods
 * choose putParcelable or putSerializable by checking at run time which interface
 * EditConversationStarterArgs implements. The companion's read methods accept either form, so a
 * value written by toBundle or toSavedStateHandle reads back through fromBundle or
 * fromSavedStateHandle. Each read throws IllegalArgumentException when the key is absent or holds
 * null. Every path throws UnsupportedOperationException if the type implements neither interface.
 */
package com.evrilin.ui.automations.starters.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditConversationStarterFragmentArgs(
    val fieldArgs: EditConversationStarterArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
            result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
            result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditConversationStarterArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
            result.set("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
            result.set("fieldArgs", this.fieldArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditConversationStarterArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditConversationStarterFragmentArgs {
            // The class loader is set before any read so that unparcelling resolves
            // EditConversationStarterArgs with this class's loader rather than the Bundle's
            // default one.
            bundle.classLoader = EditConversationStarterFragmentArgs::class.java.classLoader
            val __fieldArgs : EditConversationStarterArgs?
            if (bundle.containsKey("fieldArgs")) {
                if (Parcelable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
                    // get returns the stored object however it was written. The cast throws
                    // ClassCastException if some other non-null type sits under the key.
                    __fieldArgs = bundle.get("fieldArgs") as EditConversationStarterArgs?
                } else {
                    throw UnsupportedOperationException(EditConversationStarterArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, which keeps
                // fieldArgs non-null.
                if (__fieldArgs == null) {
                    throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue")
            }
            return EditConversationStarterFragmentArgs(__fieldArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditConversationStarterFragmentArgs {
            val __fieldArgs : EditConversationStarterArgs?
            if (savedStateHandle.contains("fieldArgs")) {
                if (Parcelable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
                    __fieldArgs = savedStateHandle.get<EditConversationStarterArgs?>("fieldArgs")
                } else {
                    throw UnsupportedOperationException(EditConversationStarterArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__fieldArgs == null) {
                    throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue")
            }
            return EditConversationStarterFragmentArgs(__fieldArgs)
        }
    }
}
