/*
 * Carries the two navigation arguments of the remove-sequence confirmation dialog, a
 * SequenceSpecDto and a result key string, and converts them to and from a Bundle or a
 * SavedStateHandle. The writers store both values under the keys "sequence" and "resultKey", and
 * the readers look them up under the same keys, so those strings must match on both sides. The DTO
 * is stored as Parcelable when its class implements Parcelable, otherwise as Serializable, and a
 * class with neither makes every conversion throw UnsupportedOperationException. Both readers
 * require each key to be present and non-null and throw IllegalArgumentException otherwise.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, so each reader must reject a missing or null entry instead of
 * building an instance with an absent value.
 */
data class ConfirmRemoveSequenceDialogFragmentArgs(
    val sequence: com.evrilin.data.api.dto.SequenceSpecDto,
    val resultKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The test is on the declared class, not on the runtime value, and Parcelable is tried
        // first, so a class implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java)) {
            bundle.putParcelable("sequence", this.sequence as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java)) {
            bundle.putSerializable("sequence", this.sequence as Serializable)
        } else {
            // Reached only when SequenceSpecDto implements neither interface; no bundle is
            // returned and resultKey is never written.
            throw UnsupportedOperationException(com.evrilin.data.api.dto.SequenceSpecDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Lookups are by key, so writing resultKey after sequence puts no ordering demand on
        // readers.
        bundle.putString("resultKey", this.resultKey)
        return bundle
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, so either
     * reader can consume what the matching writer produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java)) {
            savedStateHandle["sequence"] = this.sequence as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java)) {
            savedStateHandle["sequence"] = this.sequence as Serializable
        } else {
            throw UnsupportedOperationException(com.evrilin.data.api.dto.SequenceSpecDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle["resultKey"] = this.resultKey
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): ConfirmRemoveSequenceDialogFragmentArgs {
            // The loader must be set before the first get, so that the bundle can rebuild a
            // SequenceSpecDto that the default class loader may not be able to find.
            bundle.setClassLoader(ConfirmRemoveSequenceDialogFragmentArgs::class.java.getClassLoader())
            // Presence and nullness are checked separately, so a missing key and a key mapped to
            // null give different messages.
            if (!bundle.containsKey("sequence")) {
                throw IllegalArgumentException("Required argument \"sequence\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java)
            ) {
                throw UnsupportedOperationException(com.evrilin.data.api.dto.SequenceSpecDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // get returns the value whether it was stored as Parcelable or Serializable; the
                // cast to the nullable type lets a stored null reach the elvis throw.
                val sequence = bundle.get("sequence") as com.evrilin.data.api.dto.SequenceSpecDto?
                    ?: throw IllegalArgumentException("Argument \"sequence\" is marked as non-null but was passed a null value.")
                // Checked only after sequence has been read, so when both keys are missing the
                // error names sequence.
                if (!bundle.containsKey("resultKey")) {
                    throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
                } else {
                    // getString also returns null when the key holds a non-String value, so that
                    // case fails with this same null message.
                    val resultKey = bundle.getString("resultKey")
                        ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                    return ConfirmRemoveSequenceDialogFragmentArgs(sequence, resultKey)
                }
            }
        }

        /**
         * Applies the same checks in the same order as fromBundle, but sets no class loader and
         * reads through the handle's contains and typed get.
         */
        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): ConfirmRemoveSequenceDialogFragmentArgs {
            if (!savedStateHandle.contains("sequence")) {
                throw IllegalArgumentException("Required argument \"sequence\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(com.evrilin.data.api.dto.SequenceSpecDto::class.java)
            ) {
                throw UnsupportedOperationException(com.evrilin.data.api.dto.SequenceSpecDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The contains check above has already ruled out a missing key, so a null result
                // here means the key was mapped to null.
                val sequence = savedStateHandle.get<com.evrilin.data.api.dto.SequenceSpecDto>("sequence")
                    ?: throw IllegalArgumentException("Argument \"sequence\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("resultKey")) {
                    throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
                } else {
                    val resultKey = savedStateHandle.get<String>("resultKey")
                        ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
                    return ConfirmRemoveSequenceDialogFragmentArgs(sequence, resultKey)
                }
            }
        }
    }
}
