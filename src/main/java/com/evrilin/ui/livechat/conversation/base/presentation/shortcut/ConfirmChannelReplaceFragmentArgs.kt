/*
 * Moves the confirmation screen's one required argument, a ConfirmChannelReplaceParams, into and
 * out of navigation Bundles and SavedStateHandles. Both writers store it under the key "params"
 * and both readers look it up under that same key, so each reader can read back what its matching
 * writer stored. A runtime check of whether the params class is Parcelable or Serializable picks
 * the storage form; the check depends only on the class, so every call takes the same branch. Both
 * readers reject a missing or null value with IllegalArgumentException.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ConfirmChannelReplaceFragmentArgs(
    val params: ConfirmChannelReplaceParams,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a params class that implements both interfaces is written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so fromSavedStateHandle reads back what this
     * method writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmChannelReplaceFragmentArgs {
            // The bundle needs a class loader that can see the app's params class before it can
            // unmarshal a parceled value stored under "params".
            bundle.setClassLoader(ConfirmChannelReplaceFragmentArgs::class.java.getClassLoader())
            val __params : ConfirmChannelReplaceParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                    // If the value under "params" has another type, this cast throws
                    // ClassCastException.
                    __params = bundle.get("params") as ConfirmChannelReplaceParams?
                } else {
                    throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null fails here, which keeps it apart from
                // the missing-key case below.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return ConfirmChannelReplaceFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmChannelReplaceFragmentArgs {
            val __params : ConfirmChannelReplaceParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmChannelReplaceParams::class.java)) {
                    __params = savedStateHandle.get("params")
                } else {
                    throw UnsupportedOperationException(ConfirmChannelReplaceParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
