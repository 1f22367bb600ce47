/*
 * Carries the one required string argument, paramsId, for the edit-trigger screen through
 * navigation, storing it under the key "paramsId". toBundle and toSavedStateHandle write the value
 * in the form that fromBundle and fromSavedStateHandle read back. Both readers throw
 * IllegalArgumentException when the key is absent or its value is null, so a built instance holds
 * a non-null id.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditNorvaTorTriggerFragmentArgs(
    val paramsId: String,
): NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("paramsId", this@EditNorvaTorTriggerFragmentArgs.paramsId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("paramsId", this@EditNorvaTorTriggerFragmentArgs.paramsId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditNorvaTorTriggerFragmentArgs {
            bundle.setClassLoader(EditNorvaTorTriggerFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
              __paramsId = bundle.getString("paramsId")
              if (__paramsId == null) {
                  throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return EditNorvaTorTriggerFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditNorvaTorTriggerFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
              __paramsId = savedStateHandle["paramsId"]
              if (__paramsId == null) {
                throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
              }
            } else {
              throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return EditNorvaTorTriggerFragmentArgs(__paramsId)
        }
    }
}
