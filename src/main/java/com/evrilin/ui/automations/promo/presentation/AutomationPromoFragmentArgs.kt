/*
 * Holds the single required string paramsId for the promo screen and converts it to and from a
 * Bundle and a SavedStateHandle. Both readers reject a missing key and a present-but-null value
 * with IllegalArgumentException, so a built instance always holds a non-null id. The writers store
 * the value under the same "paramsId" key the readers look up, so a round trip gives back an equal
 * instance.
 */
package com.evrilin.ui.automations.promo.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AutomationPromoFragmentArgs(
    val paramsId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutomationPromoFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.classLoader = AutomationPromoFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AutomationPromoFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutomationPromoFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AutomationPromoFragmentArgs(__paramsId)
        }
    }

    /**
     * Writes only paramsId, so passing the result to fromBundle yields an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    /**
     * Stores paramsId under the key that fromSavedStateHandle checks, so the round trip succeeds.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paramsId"] = this.paramsId
        return result
    }
}
