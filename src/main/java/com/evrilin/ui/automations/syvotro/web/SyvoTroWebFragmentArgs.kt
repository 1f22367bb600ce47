/*
 * Navigation arguments for the SyvoTro web fragment, carrying one required non-null paramsId
 * string. They can be read from a Bundle or a SavedStateHandle and written back to either under
 * the same "paramsId" key, so each to-method output is valid input for the matching from-method.
 */
package com.evrilin.ui.automations.syvotro.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SyvoTroWebFragmentArgs(
    val paramsId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SyvoTroWebFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = SyvoTroWebFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null fail with different messages; neither case
            // has a default.
            if (!bundle.containsKey("paramsId")) {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            } else {
                val paramsId = bundle.getString("paramsId")
                if (paramsId != null) {
                    return SyvoTroWebFragmentArgs(paramsId)
                } else throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SyvoTroWebFragmentArgs {
            if (!savedStateHandle.contains("paramsId")) {
                throw java.lang.IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected here.
            val paramsId: String = savedStateHandle["paramsId"] ?: throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
            return SyvoTroWebFragmentArgs(paramsId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", paramsId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paramsId", paramsId)
        return result
    }
}
