/*
 * Carries the single required string argument paramsId for the templates list screen and converts
 * it between a Bundle, a SavedStateHandle and this typed object. The to* methods write the value
 * under the key "paramsId", and the companion from* methods read it back from the same key, so
 * that key string must match on both sides. Reading throws IllegalArgumentException when the key
 * is absent and also when it maps to null, because the argument has no default.
 */
package com.evrilin.ui.automations.templates.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TemplatesListFragmentArgs(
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
        fun fromBundle(bundle: Bundle): TemplatesListFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = TemplatesListFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // containsKey alone is not enough: a key stored with an explicit null passes it,
                // so the value is null-checked separately.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return TemplatesListFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TemplatesListFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                // Same two-step check as fromBundle: the key must be present, then its value must
                // be non-null.
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return TemplatesListFragmentArgs(__paramsId)
        }
    }
}
