/*
 * Carries the one navigation argument, paramsId, for the address search screen, and turns it into
 * or reads it from a Bundle or a SavedStateHandle under the key "paramsId". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so every instance they
 * build holds a non-null string.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddressSearchFragmentArgs(
    val paramsId: String,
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
        fun fromBundle(bundle: Bundle): AddressSearchFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its values, before any value
            // is read.
            bundle.setClassLoader(AddressSearchFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // The key can be present with a null value, so passing containsKey is not enough;
                // a null value is rejected here as well.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AddressSearchFragmentArgs(__paramsId)
        }

        /**
         * Runs the same checks as fromBundle on a SavedStateHandle, so both sources fail the same
         * way when paramsId is missing or null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressSearchFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AddressSearchFragmentArgs(__paramsId)
        }
    }
}
