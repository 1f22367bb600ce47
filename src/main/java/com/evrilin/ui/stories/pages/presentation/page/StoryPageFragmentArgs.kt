/*
 * Holds the story page screen's single required argument, the start params, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "startParams". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back, so
 * both sides must use the same key. Each direction checks the params class at runtime and tries
 * Parcelable before Serializable.
 */
package com.evrilin.ui.stories.pages.presentation.page

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class StoryPageFragmentArgs(
    val startParams: StoryPageStartParams
) : NavArgs {
    /**
     * The warning is suppressed because each cast below runs only after an isAssignableFrom check
     * on the same interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a params class that implements both interfaces is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(StoryPageStartParams::class.java)) {
            result.putParcelable("startParams", this.startParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoryPageStartParams::class.java)) {
            result.putSerializable("startParams", this.startParams as Serializable)
        } else {
            // Reached only when the params class implements neither interface, so no Bundle is
            // returned.
            throw UnsupportedOperationException(StoryPageStartParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with a SavedStateHandle as the target; the key and the branch order must
     * match so that fromSavedStateHandle finds the value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StoryPageStartParams::class.java)) {
            result.set("startParams", this.startParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoryPageStartParams::class.java)) {
            result.set("startParams", this.startParams as Serializable)
        } else {
            throw UnsupportedOperationException(StoryPageStartParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryPageFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the app's own
            // Parcelable class when it unparcels.
            bundle.classLoader = StoryPageFragmentArgs::class.java.classLoader
            val __startParams : StoryPageStartParams?
            if (bundle.containsKey("startParams")) {
                // Either interface is accepted on read, because get returns the stored object
                // whichever way it was written.
                if (Parcelable::class.java.isAssignableFrom(StoryPageStartParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoryPageStartParams::class.java)) {
                    // A key that is present but holds null fails here, because startParams is
                    // non-null and cannot be built from null.
                    __startParams = bundle.get("startParams") as StoryPageStartParams?
                    if (__startParams == null) {
                        throw IllegalArgumentException("Argument \"startParams\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(StoryPageStartParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error because the argument has no default value to fall back
                // on.
                throw IllegalArgumentException("Required argument \"startParams\" is missing and does not have an android:defaultValue")
            }
            return StoryPageFragmentArgs(__startParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryPageFragmentArgs {
            val __startParams : StoryPageStartParams?
            if (savedStateHandle.contains("startParams")) {
                if (Parcelable::class.java.isAssignableFrom(StoryPageStartParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoryPageStartParams::class.java)) {
                    __startParams = savedStateHandle["startParams"]
                    // The same null and missing-key rules as in fromBundle apply to the handle.
                    if (__startParams == null) {
                        throw IllegalArgumentException("Argument \"startParams\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(StoryPageStartParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startParams\" is missing and does not have an android:defaultValue")
            }
            return StoryPageFragmentArgs(__startParams)
        }
    }
}
