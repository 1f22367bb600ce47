/*
 * Carries one required navigation argument, paramsId, and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. The instance methods write the key. The companion's
 * from-methods read it back and throw IllegalArgumentException when the key is absent or holds
 * null, so any instance they return has a non-null string.
 */
package com.evrilin.ui.questionnaire

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AccountQuestionnaireFragmentArgs(
    val paramsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("paramsId", this.paramsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountQuestionnaireFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels its values with this
            // class's loader.
            bundle.setClassLoader(AccountQuestionnaireFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AccountQuestionnaireFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountQuestionnaireFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return AccountQuestionnaireFragmentArgs(__paramsId)
        }
    }
}
