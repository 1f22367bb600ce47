/*
 * Carries the single required string argument paramsId for a navigation destination, converting it
 * to and from a Bundle or a SavedStateHandle under the same key. The from-factories reject a
 * missing or null value with IllegalArgumentException instead of building an instance.
 */
package com.evrilin.ui.automations.templates2.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TemplatesFragmentArgs(
    val paramsId: String,
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paramsId"] = this.paramsId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemplatesFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read
            // from it.
            bundle.classLoader = TemplatesFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return TemplatesFragmentArgs(paramsId = __paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TemplatesFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                // Mirrors the checks in fromBundle using the handle's own key lookup, without the
                // class loader step.
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return TemplatesFragmentArgs(paramsId = __paramsId)
        }
    }
}
