/*
 * Carries one required paramsId string between screens, converting it to and from a Bundle or a
 * SavedStateHandle under the key "paramsId". Both readers reject a missing key or a null value
 * with IllegalArgumentException, so a built instance always holds a non-null paramsId.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectTikTokFragmentArgs(
    val paramsId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectTikTokFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(ConnectTikTokFragmentArgs::class.java.classLoader)
            val __paramsId: String
            // A missing key and an explicit null throw with different messages, so callers can
            // tell the two cases apart.
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId") ?:
                        throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return ConnectTikTokFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectTikTokFragmentArgs {
            val __paramsId: String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return ConnectTikTokFragmentArgs(__paramsId)
        }
    }

    /**
     * Writes the same key that fromBundle requires, so the output of toBundle can be passed back
     * to fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paramsId"] = this.paramsId
        return result
    }
}
