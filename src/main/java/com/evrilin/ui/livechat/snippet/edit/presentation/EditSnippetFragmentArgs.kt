/*
 * Carries the edit screen's single required string argument, paramsId, and converts it to and from
 * a Bundle or SavedStateHandle under the key "paramsId". Both from-methods throw
 * IllegalArgumentException for a missing key or a stored null, so every instance they return holds
 * a non-null id.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditSnippetFragmentArgs(
    val paramsId: String,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The key must match the one read back in fromBundle and fromSavedStateHandle.
        __result.putString("paramsId", this.paramsId)
        return __result
    }

    @Suppress("CanBeVal", "LocalVariableName")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["paramsId"] = this.paramsId
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSnippetFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(EditSnippetFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // A key that is present but mapped to null still fails, with a message separate
                // from the missing-key case.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return EditSnippetFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditSnippetFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                // As in fromBundle, a present key holding null is rejected, not passed on.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return EditSnippetFragmentArgs(__paramsId)
        }
    }
}
