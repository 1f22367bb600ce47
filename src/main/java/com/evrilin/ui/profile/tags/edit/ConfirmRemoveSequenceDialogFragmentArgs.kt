/*
 * Holds the two navigation arguments of the remove-sequence dialog, the sequence to remove and the
 * result key to answer on, and converts them to and from a Bundle. toBundle writes the keys
 * "sequence" and "resultKey", and fromBundle reads the same keys back. fromBundle rejects a
 * missing or null value with IllegalArgumentException, so both directions must keep these key
 * names in step.
 */
package com.evrilin.ui.profile.tags.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

// The sequence UserProfileFragmentDirections passes and UserProfileFragment reads back from the result (SequenceSpecDto).
import com.evrilin.data.api.dto.SequenceSpecDto as SequenceSpec

import java.io.Serializable

data class ConfirmRemoveSequenceDialogFragmentArgs(
    val sequence: SequenceSpec,
    val resultKey: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type is checked at run time. Parcelable wins when SequenceSpec implements both
        // interfaces, and a type that implements neither cannot be stored, so the method throws
        // instead.
        if (Parcelable::class.java.isAssignableFrom(SequenceSpec::class.java)) {
            result.putParcelable("sequence", this.sequence as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SequenceSpec::class.java)) {
            result.putSerializable("sequence", this.sequence as Serializable)
        } else {
            throw UnsupportedOperationException(
                    SequenceSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("resultKey", this.resultKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmRemoveSequenceDialogFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own SequenceSpec class,
            // which the default loader may not find.
            bundle.classLoader =
                    ConfirmRemoveSequenceDialogFragmentArgs::class.java.classLoader
            val __sequence : SequenceSpec?
            if (bundle.containsKey("sequence")) {
                if (Parcelable::class.java.isAssignableFrom(SequenceSpec::class.java) ||
                        Serializable::class.java.isAssignableFrom(SequenceSpec::class.java)) {
                    // bundle.get returns whatever was stored under the key. A value of another
                    // type therefore fails this cast with ClassCastException rather than with the
                    // IllegalArgumentException below.
                    __sequence = bundle.get("sequence") as SequenceSpec?
                } else {
                    throw UnsupportedOperationException(
                            SequenceSpec::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // which gives the two distinct messages.
                if (__sequence == null) {
                    throw IllegalArgumentException("Argument \"sequence\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sequence\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ConfirmRemoveSequenceDialogFragmentArgs(__sequence, __resultKey)
        }
    }
}
