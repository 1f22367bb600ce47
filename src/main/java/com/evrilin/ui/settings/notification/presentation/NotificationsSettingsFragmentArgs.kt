/*
 * Holds the single required string argument paramsId for the notification settings screen and
 * converts it to and from a Bundle or SavedStateHandle under the key "paramsId". Both factory
 * methods throw IllegalArgumentException when the key is absent or holds null, so no half-built
 * object is returned.
 */
package com.evrilin.ui.settings.notification.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationsSettingsFragmentArgs(
    val paramsId: String,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // fromBundle reads back this same key, so a written Bundle yields an equal object.
        __result.putString("paramsId", this.paramsId)
        return __result
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("paramsId", this.paramsId)
        return __result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsSettingsFragmentArgs {
            // Sets the class loader before reading so the Bundle's values are unmarshalled with
            // this class's loader.
            bundle.setClassLoader(NotificationsSettingsFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // containsKey is true even when null was stored, so a null value needs this
                // separate check after the missing-key check.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return NotificationsSettingsFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NotificationsSettingsFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                // The key can exist with a null value, which is rejected below just as in
                // fromBundle.
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return NotificationsSettingsFragmentArgs(__paramsId)
        }
    }
}
