/*
 * Carries the single paramsId argument of the user profile screen and converts it to and from a
 * Bundle or a SavedStateHandle, both keyed by the string "paramsId". The from-methods throw
 * IllegalArgumentException when the key is missing or maps to null. So callers get either a
 * non-null id or an exception.
 */
package com.evrilin.ui.profile.base.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UserProfileFragmentArgs(
    val paramsId: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("paramsId", this@UserProfileFragmentArgs.paramsId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        this["paramsId"] = this@UserProfileFragmentArgs.paramsId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserProfileFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents.
            bundle.setClassLoader(UserProfileFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // A key stored with a null value still passes containsKey, so this separate check
                // is what keeps paramsId non-null.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return UserProfileFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserProfileFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return UserProfileFragmentArgs(__paramsId)
        }
    }
}
