/*
 * Carries the single required paramsId string into the scheduled-message list screen. It writes
 * the value to a Bundle or a SavedStateHandle and reads it back. The two writers and the two
 * readers share the literal key "paramsId", so renaming it in one place breaks the round trip. The
 * readers never return a partial object: a missing key and a null value both end in
 * IllegalArgumentException.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ScheduledMessagesListFragmentArgs(
    val paramsId: String,
) : NavArgs {

    fun toBundle()
            : Bundle {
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
        fun fromBundle(bundle: Bundle): ScheduledMessagesListFragmentArgs {
            bundle.classLoader = ScheduledMessagesListFragmentArgs::class.java.classLoader
            // A key that is present but holds null and a key that is absent are reported as
            // separate failures. For example, putString("paramsId", null) reaches the first throw,
            // and an empty Bundle reaches the second.
            return if (bundle.containsKey("paramsId")) {
                val paramsId: String? = bundle.getString("paramsId")
                if (paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                } else {
                    ScheduledMessagesListFragmentArgs(paramsId)
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScheduledMessagesListFragmentArgs {
            return if (savedStateHandle.contains("paramsId")) {
                val paramsId: String? = savedStateHandle["paramsId"]
                if (paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                } else {
                    ScheduledMessagesListFragmentArgs(paramsId)
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
