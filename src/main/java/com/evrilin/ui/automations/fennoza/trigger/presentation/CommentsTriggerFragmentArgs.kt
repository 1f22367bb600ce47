/*
 * Carries the one required navigation argument, paramsId, and converts it to and from a Bundle or
 * a SavedStateHandle under the key "paramsId". Both readers throw IllegalArgumentException when
 * the key is missing or its value is null. A round trip through toBundle and fromBundle, or
 * through toSavedStateHandle and fromSavedStateHandle, yields an equal instance.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CommentsTriggerFragmentArgs(
    val paramsId: String,
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().also {
            it.putString("paramsId", paramsId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it.set("paramsId", paramsId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsTriggerFragmentArgs {
            // Sets the class loader before reading, so the bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = CommentsTriggerFragmentArgs::class.java.classLoader
            val paramsId: String
            if (bundle.containsKey("paramsId")) {
                paramsId = bundle.getString("paramsId") ?: throw IllegalArgumentException(
                    "Argument \"paramsId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return CommentsTriggerFragmentArgs(paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommentsTriggerFragmentArgs {
            val paramsId: String?
            if (savedStateHandle.contains("paramsId")) {
                paramsId = savedStateHandle["paramsId"]
                // After this check paramsId smart-casts to String, which lets it be passed to the
                // non-null constructor below.
                if (paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return CommentsTriggerFragmentArgs(paramsId)
        }
    }
}
