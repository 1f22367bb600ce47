/*
 * Carries the one required navigation argument, paramsId, and converts it to and from a Bundle or
 * a SavedStateHandle under the same key. Both factories throw IllegalArgumentException for a
 * missing key or a stored null, so every built instance holds a non-null paramsId.
 */
package com.evrilin.ui.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
    val paramsId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
    }

    /**
     * Each call builds a new handle that holds only paramsId.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paramsId"] = this.paramsId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // The class loader is set before reading so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __paramsId : String?
            if (bundle.containsKey("paramsId")) {
                __paramsId = bundle.getString("paramsId")
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerFragmentArgs(__paramsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VideoPlayerFragmentArgs {
            val __paramsId : String?
            if (savedStateHandle.contains("paramsId")) {
                __paramsId = savedStateHandle["paramsId"]
                if (__paramsId == null) {
                    throw IllegalArgumentException("Argument \"paramsId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"paramsId\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerFragmentArgs(__paramsId)
        }
    }
}
