/*
 * Carries the required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "paramsId". Both readers throw IllegalArgumentException
 * when the key is missing or maps to null, so any instance they build holds a non-null id.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LivechatAiAssistantFragmentArgs(
    public val paramsId: String,
) : NavArgs {
    /**
     * Writes the id under the same key fromBundle reads, so toBundle followed by fromBundle gives
     * back an equal instance.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paramsId", this.paramsId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LivechatAiAssistantFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.setClassLoader(LivechatAiAssistantFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // A key that is present but holds null fails here, separately from the missing-key
                // case below.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return LivechatAiAssistantFragmentArgs(__paramsId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LivechatAiAssistantFragmentArgs {
            // Follows the same rules as fromBundle, but reads from the handle and needs no class
            // loader.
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
