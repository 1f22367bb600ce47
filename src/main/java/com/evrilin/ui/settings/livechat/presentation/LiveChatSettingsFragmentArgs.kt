/*
 * Carries one required navigation argument, a non-null string under the key "paramsId", between a
 * Bundle or SavedStateHandle and a typed value. The two to methods write that key, and the two
 * from factories read it back. Both factories throw IllegalArgumentException when the key is
 * absent or holds null, so reading never yields a missing value.
 */
package com.evrilin.ui.settings.livechat.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveChatSettingsFragmentArgs(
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
        fun fromBundle(bundle: Bundle): LiveChatSettingsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = LiveChatSettingsFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // A key that is present but holds null is rejected with its own message, apart
                // from a missing key, because the property is non-null.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return LiveChatSettingsFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveChatSettingsFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return LiveChatSettingsFragmentArgs(__paramsId)
        }
    }
}
