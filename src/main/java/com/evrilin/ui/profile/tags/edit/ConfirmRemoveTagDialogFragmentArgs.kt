/*
 * Holds the remove-tag dialog's navigation arguments, the tag and the result key, and converts
 * them to and from a Bundle using the keys "tag" and "resultKey". fromBundle mirrors toBundle, so
 * renaming a key on one side alone makes every later parse fail with a missing-argument error.
 */
package com.evrilin.ui.profile.tags.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

// The tag UserProfileFragmentDirections passes and UserProfileFragment reads back from the result (UserTagDto).
import com.evrilin.data.api.dto.UserTagDto as UserTag

import java.io.Serializable

data class ConfirmRemoveTagDialogFragmentArgs(
    val tag: UserTag,
    val resultKey: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Whether the tag is written as Parcelable or Serializable depends on what UserTag
        // implements at run time, with Parcelable checked first. The cast on the chosen branch
        // follows the class check that allows it.
        if (Parcelable::class.java.isAssignableFrom(UserTag::class.java)) {
            result.putParcelable("tag", this.tag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserTag::class.java)) {
            result.putSerializable("tag", this.tag as Serializable)
        } else {
            throw UnsupportedOperationException(
                    UserTag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("resultKey", this.resultKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmRemoveTagDialogFragmentArgs {
            // Assigned before any read so that the Bundle can rebuild UserTag with the app's class
            // loader.
            bundle.classLoader =
                    ConfirmRemoveTagDialogFragmentArgs::class.java.classLoader
            val __tag : UserTag?
            if (bundle.containsKey("tag")) {
                if (Parcelable::class.java.isAssignableFrom(UserTag::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserTag::class.java)) {
                    // A value stored under "tag" with an unrelated type fails here with
                    // ClassCastException, not with the argument errors below.
                    __tag = bundle.get("tag") as UserTag?
                } else {
                    throw UnsupportedOperationException(
                            UserTag::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                // getString returns null both for a stored null and for a non-String value, and
                // either case ends in the null-value error.
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ConfirmRemoveTagDialogFragmentArgs(__tag, __resultKey)
        }
    }
}
