/*
 * Carries the single paramsId navigation argument for the conversation screen and converts it to
 * and from a Bundle or a SavedStateHandle. Both writers store the value under the key "paramsId",
 * and both readers look up that same key, so the string must stay identical in all four methods.
 * The readers throw IllegalArgumentException when the key is absent or maps to null, so a round
 * trip succeeds only for a present, non-null value.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConversationFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // Points the bundle's class loader at this class's loader before any value is read
            // from it.
            bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                // A key that is present but mapped to null is rejected just like a missing key.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return ConversationFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                // Same rule as the Bundle reader: presence of the key alone is not enough.
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return ConversationFragmentArgs(__paramsId)
        }
    }
}
