/*
 * Carries one String id, paramsId, to the screen that edits several fields, through a Bundle or a
 * SavedStateHandle under the key "paramsId". The two to- methods write it, and the two from-
 * methods read it back, throwing IllegalArgumentException if the key is absent or holds null.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditCufsFragmentArgs(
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
        fun fromBundle(bundle: Bundle): EditCufsFragmentArgs {
            // The class loader is set before any lookup, as in EditCufFragmentArgs.fromBundle.
            bundle.classLoader = EditCufsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("paramsId")) {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val paramsId : String?
            paramsId = bundle.getString("paramsId")
            if (paramsId == null) {
                throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
            }
            return EditCufsFragmentArgs(paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCufsFragmentArgs {
            // A missing key and a null value throw separate messages, so the caller can tell them
            // apart.
            if (!savedStateHandle.contains("paramsId")) {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val paramsId : String?
            paramsId = savedStateHandle.get<String?>("paramsId")
            if (paramsId == null) {
                throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
            }
            return EditCufsFragmentArgs(paramsId)
        }
    }
}
