/*
 * Carries one required "params" value between a navigation Bundle or SavedStateHandle and a typed
 * object. toBundle and toSavedStateHandle write it under the key "params", and the fromBundle and
 * fromSavedStateHandle factories read it back from that same key. Writing prefers Parcelable
 * storage and falls back to Serializable storage. Every path throws UnsupportedOperationException
 * when the params type is neither of these. The readers throw IllegalArgumentException when the
 * key is absent or holds null.
 */
package com.evrilin.ui.audience.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelectSmartSegmentFragmentArgs(
    val params: SelectSmartSegmentFragmentParams
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class rather than the instance, so a type implementing
        // both interfaces always takes the Parcelable branch.
        if (Parcelable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            // The throw happens at call time, so a params type of neither kind fails on the first
            // write rather than when the args are built.
            throw UnsupportedOperationException(
                SelectSmartSegmentFragmentParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
            // This uses the same key and branch order as toBundle, so fromSavedStateHandle reads
            // back exactly what this writes.
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                SelectSmartSegmentFragmentParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSmartSegmentFragmentArgs {
            // Setting the class loader before reading lets the bundle rebuild a Parcelable params
            // of the app's own classes; without it, unparcelling can fail with
            // ClassNotFoundException.
            bundle.classLoader = SelectSmartSegmentFragmentArgs::class.java.classLoader
            val __params : SelectSmartSegmentFragmentParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
                    // A value of another type stored under "params" fails this cast with
                    // ClassCastException here rather than later.
                    __params = bundle.get("params") as SelectSmartSegmentFragmentParams?
                } else {
                    throw UnsupportedOperationException(
                        SelectSmartSegmentFragmentParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, so the
                // returned args never hold a null params.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                // There is no default value, so every caller must put "params" into the bundle.
                throw IllegalArgumentException("Required argument \"params\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return SelectSmartSegmentFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectSmartSegmentFragmentArgs {
            val __params : SelectSmartSegmentFragmentParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
                    __params = savedStateHandle.get<SelectSmartSegmentFragmentParams?>("params")
                } else {
                    throw UnsupportedOperationException(
                        SelectSmartSegmentFragmentParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but " +
                            "was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return SelectSmartSegmentFragmentArgs(__params)
        }
    }
}
