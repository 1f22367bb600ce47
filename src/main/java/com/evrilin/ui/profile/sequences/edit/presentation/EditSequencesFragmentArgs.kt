/*
 * Carries the single required navigation argument paramsId and converts it to and from a Bundle or
 * a SavedStateHandle under the same "paramsId" key. Both readers reject a missing key or a null
 * value with IllegalArgumentException, so a constructed instance always holds a non-null string.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditSequencesFragmentArgs(
    val paramsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paramsId", this.paramsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSequencesFragmentArgs {
            // Sets the class loader before reading, so the bundle's values unparcel with this
            // class's loader.
            bundle.setClassLoader(EditSequencesFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return EditSequencesFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditSequencesFragmentArgs {
            // The key check comes before the read because a missing key and a stored null both
            // read back as null, and checking first lets each case report its own message.
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return EditSequencesFragmentArgs(__paramsId)
        }
    }
}
