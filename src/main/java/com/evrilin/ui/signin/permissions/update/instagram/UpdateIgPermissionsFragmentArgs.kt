/*
 * Navigation arguments for the Instagram permission update screen, carrying one required non-null
 * paramsId. It can be written to a Bundle or a SavedStateHandle and read back from either.
 */
package com.evrilin.ui.signin.permissions.update.instagram

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UpdateIgPermissionsFragmentArgs(val paramsId: String) : NavArgs {
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("paramsId", this.paramsId)
        return bundle
    }

    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["paramsId"] = this.paramsId
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromBundle(bundle: Bundle): UpdateIgPermissionsFragmentArgs {
            // The class loader is set before reading so that values stored in the bundle resolve
            // against this app's classes.
            bundle.classLoader = UpdateIgPermissionsFragmentArgs::class.java.classLoader
            // A missing key and a null value are rejected separately, each with its own
            // IllegalArgumentException, so a bundle holding paramsId as null also fails.
            if (!bundle.containsKey("paramsId")) {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            } else {
                val paramsId = bundle.getString("paramsId")
                if (paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                } else {
                    return UpdateIgPermissionsFragmentArgs(paramsId)
                }
            }
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdateIgPermissionsFragmentArgs {
            // Follows the same checks as fromBundle, in the same order.
            if (!savedStateHandle.contains("paramsId")) {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            } else {
                // A stored value of another type makes this cast throw ClassCastException rather
                // than the argument error.
                val paramsId = savedStateHandle["paramsId"] as String?
                if (paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                } else {
                    return UpdateIgPermissionsFragmentArgs(paramsId)
                }
            }
        }
    }
}
