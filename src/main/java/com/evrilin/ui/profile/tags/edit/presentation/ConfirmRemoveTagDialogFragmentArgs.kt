package com.evrilin.ui.profile.tags.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Carries the arguments of the remove-tag confirmation dialog, a UserTagDto under "tag" and a
 * result key string under "resultKey", and turns them into a Bundle or SavedStateHandle and back.
 * The DTO is written as Parcelable if its class implements Parcelable, else as Serializable, and a
 * class implementing neither makes all four conversions throw UnsupportedOperationException. The
 * readers take the keys in a fixed order, tag then resultKey, and throw IllegalArgumentException
 * on the first one that is absent or null. Writers and readers share the key strings, so renaming
 * one side alone breaks the round trip.
 */
data class ConfirmRemoveTagDialogFragmentArgs(
    val tag: com.evrilin.data.api.dto.UserTagDto,
    val resultKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The decision depends on UserTagDto's declared class, so it comes out the same way on
        // every call; Parcelable takes precedence when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java)) {
            bundle.putParcelable("tag", this.tag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java)) {
            bundle.putSerializable("tag", this.tag as Serializable)
        } else {
            // No partial bundle escapes: the throw happens before resultKey is added.
            throw UnsupportedOperationException(com.evrilin.data.api.dto.UserTagDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("resultKey", this.resultKey)
        return bundle
    }

    /**
     * Mirrors toBundle key for key, letting a caller holding a SavedStateHandle use
     * fromSavedStateHandle with the same expectations.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java)) {
            savedStateHandle["tag"] = this.tag as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java)) {
            savedStateHandle["tag"] = this.tag as Serializable
        } else {
            throw UnsupportedOperationException(com.evrilin.data.api.dto.UserTagDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle["resultKey"] = this.resultKey
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): ConfirmRemoveTagDialogFragmentArgs {
            // Setting the loader first lets the bundle find UserTagDto when it rebuilds the stored
            // object on the first get.
            bundle.setClassLoader(ConfirmRemoveTagDialogFragmentArgs::class.java.getClassLoader())
            // A missing key fails here with the "missing" message; a key holding null gets past
            // this check and fails at the elvis below.
            if (!bundle.containsKey("tag")) {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java)
            ) {
                throw UnsupportedOperationException(com.evrilin.data.api.dto.UserTagDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A plain get works for both storage forms; the nullable cast turns a stored null
                // into the IllegalArgumentException rather than a cast failure.
                val tag = bundle.get("tag") as com.evrilin.data.api.dto.UserTagDto?
                    ?: throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("resultKey")) {
                    throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
                } else {
                    // A non-String value under "resultKey" also comes back as null from getString
                    // and is reported as null.
                    val resultKey = bundle.getString("resultKey")
                        ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                    return ConfirmRemoveTagDialogFragmentArgs(tag, resultKey)
                }
            }
        }

        /**
         * Same order and messages as fromBundle, minus the class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): ConfirmRemoveTagDialogFragmentArgs {
            if (!savedStateHandle.contains("tag")) {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.UserTagDto::class.java)
            ) {
                throw UnsupportedOperationException(com.evrilin.data.api.dto.UserTagDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // After the contains check, null can only mean an explicitly stored null.
                val tag = savedStateHandle.get<com.evrilin.data.api.dto.UserTagDto>("tag")
                    ?: throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("resultKey")) {
                    throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
                } else {
                    val resultKey = savedStateHandle.get<String>("resultKey")
                        ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
                    return ConfirmRemoveTagDialogFragmentArgs(tag, resultKey)
                }
            }
        }
    }
}
