/*
 * Carries the one required navigation argument, paramsId, and converts it to and from a Bundle or
 * a SavedStateHandle under the key "paramsId". Both readers throw IllegalArgumentException when
 * the key is absent or holds null, so any instance they return has a non-null id.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddressSearchFragmentArgs(
    val paramsId: String,
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so a Bundle from this method always passes
     * that check.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    /**
     * Uses the key that fromSavedStateHandle reads, so the two methods round-trip the value.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paramsId", this.paramsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressSearchFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = AddressSearchFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AddressSearchFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddressSearchFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                // The value is read as String?, and a stored null is rejected just as in
                // fromBundle.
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
