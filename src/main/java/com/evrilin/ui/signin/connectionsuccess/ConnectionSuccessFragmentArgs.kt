/*
 * Holds the single required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same "paramsId" key. Both read paths throw IllegalArgumentException
 * for a missing key or a null value, so every instance built from them holds a non-null string.
 */
package com.evrilin.ui.signin.connectionsuccess

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ConnectionSuccessFragmentArgs(
    public val paramsId: String
) : NavArgs {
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
        public fun fromBundle(bundle: Bundle): ConnectionSuccessFragmentArgs {
            // The bundle gets this class's class loader before any read, so values it unparcels
            // resolve against it.
            bundle.classLoader = ConnectionSuccessFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return ConnectionSuccessFragmentArgs(__paramsId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectionSuccessFragmentArgs {
            // Works like fromBundle without the class-loader step, so output of toSavedStateHandle
            // reads back here unchanged.
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return ConnectionSuccessFragmentArgs(__paramsId)
        }
    }
}
