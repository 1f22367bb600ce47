package com.evrilin.ui.automations.defaultreply.trigger.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Represents the arguments for the DefaultReplySettingsFragment.
 * This class provides a mechanism to pass data to DefaultReplySettingsFragment via a Bundle or a SavedStateHandle.
 *
 * @param params Parameters of the default reply settings screen.
 */
data class DefaultReplySettingsFragmentArgs(
    val params: DefaultReplySettingsParams
) : NavArgs {

    /**
     * Converts the current [DefaultReplySettingsFragmentArgs] instance to a [Bundle] object.
     * This method is used to pass arguments to the [DefaultReplySettingsFragment].
     *
     * The resulting [Bundle] will include the following key:
     * - "params" mapped to the value of the [params] object.
     *
     * @return A [Bundle] containing the arguments for the [DefaultReplySettingsFragment].
     */
    fun toBundle(): Bundle {
        // The value is stored under "params", the key that fromBundle reads back.
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
            __result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
            __result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(DefaultReplySettingsParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    /**
     * Converts the current [DefaultReplySettingsFragmentArgs] instance to a [SavedStateHandle].
     *
     * This function is used to create a [SavedStateHandle] that will contain the arguments
     * required to initialize a [DefaultReplySettingsFragment].
     *
     * @return A [SavedStateHandle] instance containing the [DefaultReplySettingsParams] argument.
     * @throws UnsupportedOperationException if [DefaultReplySettingsParams] does not implement [Parcelable] or [Serializable].
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
            // This uses the same "params" key and the same Parcelable-first order as toBundle, so
            // fromSavedStateHandle can read it back.
            __result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
            __result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(DefaultReplySettingsParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DefaultReplySettingsFragmentArgs {
            // The class loader is set before get() so Bundle can rebuild
            // DefaultReplySettingsParams with this app's classes.
            bundle.classLoader = DefaultReplySettingsFragmentArgs::class.java.classLoader
            val __params : DefaultReplySettingsParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
                    // The cast allows null here; a null value is rejected just below.
                    __params = bundle.get("params") as DefaultReplySettingsParams?
                } else {
                    throw UnsupportedOperationException(DefaultReplySettingsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value is rejected as well as a missing key; both throw
                // IllegalArgumentException.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // params has no default value, so the fragment cannot be built without it.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return DefaultReplySettingsFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DefaultReplySettingsFragmentArgs {
            val __params : DefaultReplySettingsParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
                    // SavedStateHandle.get reads back the stored object by key without any class
                    // loader setup.
                    __params = savedStateHandle.get<DefaultReplySettingsParams?>("params")
                } else {
                    throw UnsupportedOperationException(DefaultReplySettingsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return DefaultReplySettingsFragmentArgs(__params)
        }
    }
}
