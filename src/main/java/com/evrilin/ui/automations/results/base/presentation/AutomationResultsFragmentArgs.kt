/*
 * Carries the single required string paramsId into the automation results fragment and back out,
 * through either a Bundle or a SavedStateHandle under the same key. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle: a value written by one is
 * read by the other. Both readers reject a missing key or a stored null with
 * IllegalArgumentException instead of falling back to a default.
 */
package com.evrilin.ui.automations.results.base.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AutomationResultsFragmentArgs(
    val paramsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paramsId"] = this.paramsId
        return result
    }

    @Suppress("LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutomationResultsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = AutomationResultsFragmentArgs::class.java.classLoader
            val `__paramsId`: String?
            if (bundle.containsKey("paramsId")) {
                `__paramsId` = bundle.getString("paramsId")
                requireNotNull(`__paramsId`) { "Argument \"paramsId\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AutomationResultsFragmentArgs(`__paramsId`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutomationResultsFragmentArgs {
            val `__paramsId`: String?
            if (savedStateHandle.contains("paramsId")) {
                `__paramsId` = savedStateHandle["paramsId"]
                requireNotNull(`__paramsId`) { "Argument \"paramsId\" is marked as non-null but was passed a null value" }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AutomationResultsFragmentArgs(`__paramsId`)
        }
    }
}
