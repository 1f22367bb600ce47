/*
 * Wraps the single EditCufArgs value that the single-field edit screen receives, and moves it in
 * and out of a Bundle or a SavedStateHandle under the key "fieldArgs". toBundle and
 * toSavedStateHandle choose the storage call by checking at runtime whether the EditCufArgs class
 * is Parcelable or Serializable. fromBundle and fromSavedStateHandle reverse this: they check that
 * the key is present, that the type can be stored, and that the value is non-null, and throw
 * otherwise. The key string must match across all four methods and EditCufsFragmentDirections,
 * which builds the same bundle.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EditCufFragmentArgs(
    val fieldArgs: EditCufArgs
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
            result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
            result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
        } else {
            // The check looks at the class rather than the instance, so when EditCufArgs
            // implements neither interface every call fails the same way.
            throw UnsupportedOperationException(EditCufArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
            result.set("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
            result.set("fieldArgs", this.fieldArgs as Serializable)
        } else {
            throw UnsupportedOperationException(EditCufArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCufFragmentArgs {
            // Setting the class loader lets the Bundle find the app's EditCufArgs class when it
            // unparcels the stored value.
            bundle.classLoader = EditCufFragmentArgs::class.java.classLoader
            // An absent key throws here, while a key holding null passes this check and throws at
            // the null check below.
            if (!bundle.containsKey("fieldArgs")) {
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val fieldArgs : EditCufArgs?
            if (!Parcelable::class.java.isAssignableFrom(EditCufArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
                throw UnsupportedOperationException(EditCufArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is to the nullable type, so a stored null reaches the explicit check
            // instead of failing here; a value of another type would throw ClassCastException.
            fieldArgs = bundle.get("fieldArgs") as EditCufArgs?
            if (fieldArgs == null) {
                throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value.")
            }
            return EditCufFragmentArgs(fieldArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCufFragmentArgs {
            if (!savedStateHandle.contains("fieldArgs")) {
                throw IllegalArgumentException("Required argument \"fieldArgs\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val fieldArgs : EditCufArgs?
            if (!Parcelable::class.java.isAssignableFrom(EditCufArgs::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
                throw UnsupportedOperationException(EditCufArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike fromBundle, no class loader is set, because the handle holds the object
            // directly.
            fieldArgs = savedStateHandle.get<EditCufArgs?>("fieldArgs")
            if (fieldArgs == null) {
                throw IllegalArgumentException("Argument \"fieldArgs\" is marked as non-null but was passed a null value")
            }
            return EditCufFragmentArgs(fieldArgs)
        }
    }
}
