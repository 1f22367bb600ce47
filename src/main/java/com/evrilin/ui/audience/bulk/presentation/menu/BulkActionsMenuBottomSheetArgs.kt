/*
 * Carries one required BulkActionsMenuParams argument for the bulk-actions menu bottom sheet and
 * converts it to and from a Bundle or a SavedStateHandle, always under the key "params". Writing
 * chooses Parcelable first, then Serializable, by checking the BulkActionsMenuParams class, so the
 * branch is fixed per type and not per value. Reading accepts either form, then rejects a missing
 * key or a null value with IllegalArgumentException. A params type that is neither Parcelable nor
 * Serializable makes every method throw UnsupportedOperationException.
 */
package com.evrilin.ui.audience.bulk.presentation.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BulkActionsMenuBottomSheetArgs(
    val params: BulkActionsMenuParams
) : NavArgs {
    /**
     * Each cast runs only inside the branch whose isAssignableFrom check passed on the class, so
     * the chosen cast matches the declared type of params.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(BulkActionsMenuParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, with the same key and the same Parcelable-before-Serializable order, so
     * fromSavedStateHandle can read back what this writes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(BulkActionsMenuParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BulkActionsMenuBottomSheetArgs {
            // The class loader is set before reading so the bundle can find the
            // BulkActionsMenuParams class when it restores a parcelled value.
            bundle.classLoader = BulkActionsMenuBottomSheetArgs::class.java.classLoader
            val __params : BulkActionsMenuParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
                    __params = bundle.get("params") as BulkActionsMenuParams?
                } else {
                    throw UnsupportedOperationException(BulkActionsMenuParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected apart from a missing key; both
                // throw IllegalArgumentException, with different messages.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return BulkActionsMenuBottomSheetArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BulkActionsMenuBottomSheetArgs {
            // Uses the same order of checks as fromBundle: presence of the key, then type support,
            // then non-null.
            val __params : BulkActionsMenuParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
                    __params = savedStateHandle.get<BulkActionsMenuParams?>("params")
                } else {
                    throw UnsupportedOperationException(BulkActionsMenuParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return BulkActionsMenuBottomSheetArgs(__params)
        }
    }
}
