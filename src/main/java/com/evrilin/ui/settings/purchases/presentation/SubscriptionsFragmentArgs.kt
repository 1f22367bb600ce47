/*
 * Carries the one required paramsId string for the subscriptions screen between navigation
 * destinations. It writes the string to a Bundle or SavedStateHandle and reads it back. Both
 * writers and both readers use the same "paramsId" key, so toBundle feeds fromBundle and
 * toSavedStateHandle feeds fromSavedStateHandle.
 */
package com.evrilin.ui.settings.purchases.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SubscriptionsFragmentArgs(
    val paramsId: String
) : NavArgs {

    @Suppress("unused")
    fun toBundle() = Bundle().apply {
        putString("paramsId", paramsId)
    }

    @Suppress("unused")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("paramsId", paramsId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(SubscriptionsFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionsFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubscriptionsFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionsFragmentArgs(__paramsId)
        }
    }
}
