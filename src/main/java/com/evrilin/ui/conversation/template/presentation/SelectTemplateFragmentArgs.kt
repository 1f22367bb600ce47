/*
 * Navigation arguments for the select-template screen, carrying one required paramsId string under
 * the key "paramsId". They convert to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so a built instance always has a
 * non-null id.
 */
package com.evrilin.ui.conversation.template.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectTemplateFragmentArgs(
    val paramsId: String
) : NavArgs {
    /**
     * The key written here must match the key read in fromBundle.
     */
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
        fun fromBundle(bundle: Bundle): SelectTemplateFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = SelectTemplateFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return SelectTemplateFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectTemplateFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                // The generic getter is inferred as String? from the declared type, so a stored
                // non-String value is not rejected here.
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return SelectTemplateFragmentArgs(__paramsId)
        }
    }
}
