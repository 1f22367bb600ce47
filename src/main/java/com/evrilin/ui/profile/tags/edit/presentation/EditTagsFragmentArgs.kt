/*
 * Carries a single required string, paramsId, for the tag-editing screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "paramsId". Both readers throw
 * IllegalArgumentException when the key is absent, and separately when it maps to null.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditTagsFragmentArgs(
    val paramsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("paramsId", this.paramsId)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["paramsId"] = this.paramsId
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): EditTagsFragmentArgs {
            // The class loader is set for consistency with the other readers even though only a
            // String is read.
            bundle.setClassLoader(EditTagsFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("paramsId")) {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            } else {
                // getString yields null both for a stored null and for a non-String value, and
                // both fail here.
                val paramsId = bundle.getString("paramsId")
                    ?: throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                return EditTagsFragmentArgs(paramsId)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): EditTagsFragmentArgs {
            if (!savedStateHandle.contains("paramsId")) {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            } else {
                // The null check sits inline in the constructor call, so no instance is built when
                // the handle holds null for paramsId.
                return EditTagsFragmentArgs(
                    savedStateHandle.get<String>("paramsId")
                        ?: throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                )
            }
        }
    }
}
