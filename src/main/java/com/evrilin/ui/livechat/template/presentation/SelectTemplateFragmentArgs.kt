/*
 * Carries the single required paramsId navigation argument for the template-selection screen and
 * converts it to and from a Bundle or a SavedStateHandle. The to* methods write the value under
 * the "paramsId" key, and the from* factories read that same key back, so the key string must stay
 * identical in all four places.
 */
package com.evrilin.ui.livechat.template.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectTemplateFragmentArgs(
    val paramsId: String,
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
        fun fromBundle(bundle: Bundle): SelectTemplateFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any key is
            // read.
            bundle.setClassLoader(SelectTemplateFragmentArgs::class.java.classLoader)
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as"
                            + " non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and"
                        + " does not have an android:defaultValue")
            }
            return SelectTemplateFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectTemplateFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as"
                            + " non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and"
                        + " does not have an android:defaultValue")
            }
            return SelectTemplateFragmentArgs(__paramsId)
        }
    }
}
