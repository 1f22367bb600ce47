/*
 * Carries the one required paramsId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same "paramsId" key. Reading from either source throws
 * IllegalArgumentException when the key is absent or its value is null, so a built instance never
 * holds a null id.
 */
package com.evrilin.ui.automations.list2.base.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AutomationListFragment2Args(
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutomationListFragment2Args {
            // The class loader is set before any read so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = AutomationListFragment2Args::class.java.classLoader
            val paramsId: String?
            if (bundle.containsKey("paramsId")) {
                paramsId = bundle.getString("paramsId")
                if (paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }

            return AutomationListFragment2Args(paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutomationListFragment2Args {
            val paramsId: String?
            if (savedStateHandle.contains("paramsId")) {
                // The get yields String?, so the null check below still catches a stored null.
                paramsId = savedStateHandle["paramsId"]
                if (paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }

            return AutomationListFragment2Args(paramsId)
        }
    }
}
