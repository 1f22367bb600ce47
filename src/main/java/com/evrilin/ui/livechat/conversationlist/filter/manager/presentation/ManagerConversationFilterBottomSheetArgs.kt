/*
 * Carries one ManagerConversationFilterParams under the key "value" so it can be passed as
 * navigation arguments and rebuilt from a Bundle or a SavedStateHandle. The two to-methods write
 * the value and the two from-methods read it. Each method checks by reflection whether the params
 * type is Parcelable or Serializable. Reading needs the key to be present with a non-null value,
 * otherwise it throws IllegalArgumentException. A params type that is neither Parcelable nor
 * Serializable makes every method throw UnsupportedOperationException.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ManagerConversationFilterBottomSheetArgs(
    val value: ManagerConversationFilterParams
) : NavArgs {
    /**
     * Builds a fresh Bundle holding only the value. Parcelable is tested first, so a params type
     * implementing both interfaces is written with putParcelable.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) -> {
                bundle.putParcelable("value", this.value as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) -> {
                bundle.putSerializable("value", this.value as Serializable)
            }
            else -> throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same key and the same
     * Parcelable-before-Serializable order, so fromSavedStateHandle can read the value back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        when {
            Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) -> {
                savedStateHandle["value"] = this.value as Parcelable
            }
            Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) -> {
                savedStateHandle["value"] = this.value as Serializable
            }
            else -> throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagerConversationFilterBottomSheetArgs {
            // Sets this class's class loader on the bundle before reading, so the stored params
            // object can be unmarshalled into its app class.
            bundle.classLoader = ManagerConversationFilterBottomSheetArgs::class.java.classLoader
            val value: ManagerConversationFilterParams?
            if (bundle.containsKey("value")) {
                if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)
                ) {
                    // The value is read untyped and cast to the nullable params type. A stored
                    // object of another type fails here with ClassCastException, while an explicit
                    // null reaches the check below.
                    value = bundle.get("value") as ManagerConversationFilterParams?
                    if (value == null) {
                        throw IllegalArgumentException("Argument \"value\" is marked as non-null but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            // The throws above leave value non-null at this point, so it can be passed to the
            // non-null constructor parameter.
            return ManagerConversationFilterBottomSheetArgs(value)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManagerConversationFilterBottomSheetArgs {
            val value: ManagerConversationFilterParams?
            if (savedStateHandle.contains("value")) {
                if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)
                ) {
                    // Uses the same key and null rule as fromBundle: a key that is present but
                    // holds null is rejected rather than producing args with a null value.
                    value = savedStateHandle.get<ManagerConversationFilterParams?>("value")
                    if (value == null) {
                        throw IllegalArgumentException("Argument \"value\" is marked as non-null but was passed a null value")
                    }
                } else throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            return ManagerConversationFilterBottomSheetArgs(value)
        }
    }
}
