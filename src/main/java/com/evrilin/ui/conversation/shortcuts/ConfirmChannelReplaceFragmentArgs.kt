/*
 * Carries the one required navigation argument, a ConfirmChannelReplaceParams, between a typed
 * object and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle store it under the key
 * "params", and fromBundle and fromSavedStateHandle read that same key back, so all four must
 * agree on it. Reading throws IllegalArgumentException when the key is absent or holds null,
 * because the argument has no default.
 */
package com.evrilin.ui.conversation.shortcuts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ConfirmChannelReplaceFragmentArgs(
    val params: ConfirmChannelReplaceParams,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // ConfirmChannelReplaceParams implements Parcelable, so this branch is the one taken and
        // the value is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                ConfirmChannelReplaceParams::class.java
            )
        ) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, storing the same object under the same key so
     * fromSavedStateHandle can read it back.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                ConfirmChannelReplaceParams::class.java
            )
        ) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConfirmChannelReplaceFragmentArgs {
            // Set before get so the Bundle unparcels the stored value, and the SufBo inside it,
            // with the class loader that loaded this class, which can find
            // ConfirmChannelReplaceParams.
            bundle.classLoader = ConfirmChannelReplaceFragmentArgs::class.java.classLoader
            val __params : ConfirmChannelReplaceParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)
                    || Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                    // The nullable cast lets a stored null pass through here, so the null check
                    // below rejects it with its own message.
                    __params = bundle.get("params") as ConfirmChannelReplaceParams?
                } else {
                    throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, with a
                // separate message.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ConfirmChannelReplaceFragmentArgs(__params)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmChannelReplaceFragmentArgs {
            val __params : ConfirmChannelReplaceParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)
                    || Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                    // Unlike fromBundle, no class loader is set here; a value put by
                    // toSavedStateHandle is read back under the same key.
                    __params = savedStateHandle.get<ConfirmChannelReplaceParams?>("params")
                } else {
                    throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ConfirmChannelReplaceFragmentArgs(__params)
        }
    }
}
