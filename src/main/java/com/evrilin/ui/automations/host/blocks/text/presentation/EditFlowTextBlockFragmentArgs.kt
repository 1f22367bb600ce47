/*
 * Holds the one required argument, params, for the text-block edit screen, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "params". When writing, the code stores the
 * value as a Parcelable if the EditFlowTextBlockArgs type implements Parcelable, and otherwise as
 * a Serializable. If it implements neither, it throws UnsupportedOperationException. When reading,
 * the key must be present and its value non-null, or an IllegalArgumentException is thrown. Each
 * to method pairs with the matching from method because both use the same key.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditFlowTextBlockFragmentArgs(
    val params: EditFlowTextBlockArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime instance, so the branch is the
        // same for every call. If the type implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException("${EditFlowTextBlockArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException("${EditFlowTextBlockArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFlowTextBlockFragmentArgs {
            // Without this class loader, a Bundle that came from a Parcel may fail to rebuild the
            // app's own Parcelable classes when the value is read.
            bundle.setClassLoader(EditFlowTextBlockFragmentArgs::class.java.classLoader)
            val __params : EditFlowTextBlockArgs?
            if (bundle.containsKey("params")) {
                // Either interface is accepted here because get returns the stored object the same
                // way whichever put method was used.
                if (Parcelable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java) || Serializable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
                    __params = bundle.get("params") as EditFlowTextBlockArgs?
                } else {
                    throw UnsupportedOperationException("${EditFlowTextBlockArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here. A missing key is handled
                // separately below.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return EditFlowTextBlockFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditFlowTextBlockFragmentArgs {
            val __params : EditFlowTextBlockArgs?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java) || Serializable::class.java.isAssignableFrom(EditFlowTextBlockArgs::class.java)) {
                    // The value is read untyped and then cast, so a stored value of another type
                    // fails with ClassCastException, not with the errors below.
                    __params = savedStateHandle.get<Any?>("params") as EditFlowTextBlockArgs?
                } else {
                    throw UnsupportedOperationException("${EditFlowTextBlockArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return EditFlowTextBlockFragmentArgs(__params)
        }
    }
}
