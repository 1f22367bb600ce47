/*
 * Carries the one required paramsId navigation argument for the preview screen and converts it to
 * and from a Bundle and a SavedStateHandle. Both writers store it under the key "paramsId", and
 * both readers look up that same key, so all four methods must keep it identical. Both readers
 * throw IllegalArgumentException when the key is absent or holds null.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SyvoTroCgtPreviewFragmentArgs(
    val paramsId: String,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    /**
     * Writes the same key as toBundle, so fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paramsId", this.paramsId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SyvoTroCgtPreviewFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SyvoTroCgtPreviewFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return SyvoTroCgtPreviewFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SyvoTroCgtPreviewFragmentArgs {
            // Follows the same rules as fromBundle, with no class loader step: a missing key or a
            // null value throws.
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return SyvoTroCgtPreviewFragmentArgs(__paramsId)
        }
    }
}
