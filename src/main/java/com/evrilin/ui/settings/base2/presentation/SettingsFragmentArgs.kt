/*
 * Carries one required string argument, paramsId, to the settings screen and converts it to and
 * from a Bundle or a SavedStateHandle. The writers store it under the literal key "paramsId", and
 * both readers look up that same key, so the key must stay identical in all four methods. The
 * readers never return a partial object: a missing key or a null value throws
 * IllegalArgumentException.
 */
package com.evrilin.ui.settings.base2.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val paramsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("paramsId", paramsId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("paramsId", paramsId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel values whose
            // classes come from this app.
            bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
            val paramsId: String?
            if (bundle.containsKey("paramsId")) {
                paramsId = bundle.getString("paramsId")
                if (paramsId == null) {
                    throw IllegalArgumentException(
                        "Argument \"paramsId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"paramsId\" is missing and does not have an android:defaultValue"
                )
            }
            return SettingsFragmentArgs(paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
            val paramsId: String?
            if (savedStateHandle.contains("paramsId")) {
                paramsId = savedStateHandle["paramsId"]
                if (paramsId == null) {
                    throw IllegalArgumentException(
                        "Argument \"paramsId\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"paramsId\" is missing and does not have an android:defaultValue"
                )
            }
            return SettingsFragmentArgs(paramsId)
        }
    }
}
