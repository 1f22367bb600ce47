/*
 * Carries the single required paramsId navigation argument for the select-story screen, writing it
 * to and reading it from a Bundle or SavedStateHandle under the same "paramsId" key. Both readers
 * throw IllegalArgumentException when the key is absent or maps to null, so a constructed instance
 * always holds a non-null id.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectStoryFragmentArgs(
    val paramsId: String
) : NavArgs {
    /**
     * Uses the same key that fromBundle reads, so toBundle followed by fromBundle gives back an
     * equal instance.
     */
    fun toBundle() = Bundle().apply {
        putString("paramsId", paramsId)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("paramsId", paramsId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectStoryFragmentArgs {
            // Sets the class loader before any read, so values unparcelled from this bundle
            // resolve against the app's classes.
            bundle.classLoader = SelectStoryFragmentArgs::class.java.classLoader
            val _paramsId: String?
            if (bundle.containsKey("paramsId")) {
                _paramsId = bundle.getString("paramsId")
                // A present key is not enough: putString("paramsId", null) leaves the key in the
                // bundle, and that null value fails here.
                if (_paramsId == null) throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }

            return SelectStoryFragmentArgs(_paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectStoryFragmentArgs {
            val _paramsId: String?
            if (savedStateHandle.contains("paramsId")) {
                _paramsId = savedStateHandle["paramsId"]
                if (_paramsId == null) throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }

            return SelectStoryFragmentArgs(_paramsId)
        }
    }
}
