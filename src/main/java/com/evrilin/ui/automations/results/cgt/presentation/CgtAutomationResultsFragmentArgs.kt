/*
 * Carries the one required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Every writer and reader uses the same literal key "paramsId". Reading throws
 * IllegalArgumentException when the key is absent or holds null, so a screen built from these args
 * always has a non-null id.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CgtAutomationResultsFragmentArgs(
    val paramsId: String
) : NavArgs {

    /**
     * The key written here must match the key that fromBundle and fromSavedStateHandle check;
     * renaming one without the others makes every read fail as "missing".
     */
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
        fun fromBundle(bundle: Bundle): CgtAutomationResultsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = CgtAutomationResultsFragmentArgs::class.java.classLoader
            val paramsId: String
            // containsKey separates a key that is absent from one stored as null, so each case
            // gets its own error message.
            if (bundle.containsKey("paramsId")) {
                paramsId = bundle.getString("paramsId") ?: throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return CgtAutomationResultsFragmentArgs(
                paramsId = paramsId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CgtAutomationResultsFragmentArgs {
            val paramsId: String
            // This mirrors the Bundle path: contains() first, then a null check on the value, with
            // the same two failure messages.
            if (savedStateHandle.contains("paramsId")) {
                paramsId = savedStateHandle.get<String>("paramsId") ?: throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return CgtAutomationResultsFragmentArgs(
                paramsId = paramsId
            )
        }
    }
}
