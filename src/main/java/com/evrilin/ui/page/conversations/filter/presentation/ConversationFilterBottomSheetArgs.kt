/*
 * Bundles one ConversationFilterArgs under the key "value" for navigation and reads it back from a
 * Bundle or SavedStateHandle. The writers check the declared argument class, not the instance, so
 * the Parcelable or Serializable branch is fixed per type, and Parcelable wins when both apply.
 * The readers fail with IllegalArgumentException when the key is absent or holds null, since the
 * argument has no default. A writer or reader throws UnsupportedOperationException if the class is
 * neither Parcelable nor Serializable.
 */
package com.evrilin.ui.page.conversations.filter.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ConversationFilterBottomSheetArgs(
    val value: ConversationFilterArgs
) : NavArgs {

    /**
     * Writes the same key that fromBundle reads, so the two round-trip; the cast matches the
     * branch, which was picked from the class's own interfaces.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
            result.putParcelable("value", this.value as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
            result.putSerializable("value", this.value as Serializable)
        } else {
            throw UnsupportedOperationException(ConversationFilterArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branching as toBundle, but it writes into a fresh SavedStateHandle, which
     * fromSavedStateHandle reads back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
            result.set("value", this.value as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
            result.set("value", this.value as Serializable)
        } else {
            throw UnsupportedOperationException(ConversationFilterArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFilterBottomSheetArgs {
            // The class loader is set before reading so a Parcelable built from this app's classes
            // can be unmarshalled from the Bundle.
            bundle.classLoader = ConversationFilterBottomSheetArgs::class.java.classLoader
            val __value : ConversationFilterArgs?
            if (bundle.containsKey("value")) {
                if (Parcelable::class.java.isAssignableFrom(ConversationFilterArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
                    __value = bundle.get("value") as ConversationFilterArgs?
                } else {
                    throw UnsupportedOperationException(ConversationFilterArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey alone is not enough, because the key can be present with an explicit
                // null, and this non-null argument rejects that.
                if (__value == null) {
                    throw IllegalArgumentException("Argument \"value\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            return ConversationFilterBottomSheetArgs(__value)
        }

        /**
         * Unlike fromBundle, this sets no class loader; it reads with a typed get and applies the
         * same missing and null checks.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationFilterBottomSheetArgs {
            val __value : ConversationFilterArgs?
            if (savedStateHandle.contains("value")) {
                if (Parcelable::class.java.isAssignableFrom(ConversationFilterArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
                    __value = savedStateHandle.get<ConversationFilterArgs?>("value")
                } else {
                    throw UnsupportedOperationException(ConversationFilterArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__value == null) {
                    throw IllegalArgumentException("Argument \"value\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            return ConversationFilterBottomSheetArgs(__value)
        }
    }
}
