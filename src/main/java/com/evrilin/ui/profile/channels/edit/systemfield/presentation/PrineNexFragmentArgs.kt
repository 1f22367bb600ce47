/*
 * Holds the one required string argument, paramsId, for a navigation destination and converts it
 * to and from a Bundle or a SavedStateHandle under the key "paramsId". Both readers throw
 * IllegalArgumentException when the key is absent or mapped to null, so a built instance always
 * has a non-null paramsId. The writers return a new container holding only that key, so writing
 * with toBundle and reading back with fromBundle gives an equal instance.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PrineNexFragmentArgs(
    val paramsId: String,
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION", "TYPEALIAS_EXPANSION_DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrineNexFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = PrineNexFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // containsKey also passes for a key stored with a null value, so null has to be
                // rejected here as a separate case.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return PrineNexFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PrineNexFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                // A handle entry set to null passes contains(), so this check is still needed.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return PrineNexFragmentArgs(__paramsId)
        }
    }

    @Suppress("DEPRECATION", "TYPEALIAS_EXPANSION_DEPRECATION")
    public
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one fromBundle and fromSavedStateHandle read.
        result.putString("paramsId", this.paramsId)
        return result
    }

    @Suppress("DEPRECATION", "TYPEALIAS_EXPANSION_DEPRECATION")
    public
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paramsId"] = this.paramsId
        return result
    }
}
