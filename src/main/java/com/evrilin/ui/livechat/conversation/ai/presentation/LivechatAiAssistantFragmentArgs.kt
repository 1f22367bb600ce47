/*
 * Carries the single required paramsId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle, always under the key "paramsId". toBundle and toSavedStateHandle write the
 * value, and the matching companion factory reads it back. Both factories throw
 * IllegalArgumentException when the key is missing or holds null, so any instance built from them
 * has a non-null id.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LivechatAiAssistantFragmentArgs(
    val paramsId: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("paramsId", this@LivechatAiAssistantFragmentArgs.paramsId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("paramsId", this@LivechatAiAssistantFragmentArgs.paramsId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LivechatAiAssistantFragmentArgs {
            // Sets the class loader before any read, so the bundle's contents are unpacked with
            // the loader that loaded this class.
            bundle.classLoader = LivechatAiAssistantFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }

            return LivechatAiAssistantFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LivechatAiAssistantFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }

            return LivechatAiAssistantFragmentArgs(__paramsId)
        }
    }
}
