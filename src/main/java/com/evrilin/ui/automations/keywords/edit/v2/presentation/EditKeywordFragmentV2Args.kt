/*
 * Carries the single required navigation argument, an EditKeywordArgs under the key fieldArgs, to
 * and from a Bundle or a SavedStateHandle. The writers check the declared type at runtime and
 * prefer Parcelable over Serializable, while the readers accept either form. Both readers throw
 * IllegalArgumentException when the key is absent or holds null. All four methods throw
 * UnsupportedOperationException if EditKeywordArgs is neither Parcelable nor Serializable.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs
import java.io.Serializable

public data class EditKeywordFragmentV2Args(
    val fieldArgs: EditKeywordArgs,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so the same branch runs
        // for every value; if EditKeywordArgs were both Parcelable and Serializable, Parcelable
        // would win.
        if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                EditKeywordArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same branch order and key as toBundle, so both encodings store the argument the
        // same way.
        if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.set("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
            result.set("fieldArgs", this.fieldArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                EditKeywordArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditKeywordFragmentV2Args {
            // The class loader is set before reading so that the Bundle can unparcel the app's
            // EditKeywordArgs class.
            bundle.classLoader = EditKeywordFragmentV2Args::class.java.classLoader
            val __fieldArgs : EditKeywordArgs?
            if (bundle.containsKey("fieldArgs")) {
                if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    // Casting to a nullable type lets a stored null through here, and the check
                    // below then rejects it.
                    __fieldArgs = bundle.get("fieldArgs") as EditKeywordArgs?
                } else {
                    throw UnsupportedOperationException(
                            EditKeywordArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__fieldArgs == null) {
                    throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a Bundle that lacks fieldArgs fails here instead
                // of producing incomplete args.
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue")
            }
            return EditKeywordFragmentV2Args(__fieldArgs)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditKeywordFragmentV2Args {
            val __fieldArgs : EditKeywordArgs?
            if (savedStateHandle.contains("fieldArgs")) {
                if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    // The typed indexer is read as EditKeywordArgs? because of the declared
                    // variable type.
                    __fieldArgs = savedStateHandle["fieldArgs"]
                } else {
                    throw UnsupportedOperationException(
                            EditKeywordArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null counts as an error, so the returned args
                // always have a non-null fieldArgs.
                if (__fieldArgs == null) {
                    throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does not have an android:defaultValue")
            }
            return EditKeywordFragmentV2Args(__fieldArgs)
        }
    }
}
