/*
 * Converts the screen's single required argument, an IgVideoParamsBo stored under the key
 * "params", to and from a Bundle or a SavedStateHandle. The write methods and the read methods use
 * the same key, so a value written by one pair can be read by the other. The storage form is
 * chosen at runtime by reflection: Parcelable is tried first, then Serializable, and any other
 * type throws UnsupportedOperationException. Both readers reject input that lacks the key, or that
 * holds null under it, by throwing IllegalArgumentException.
 */
package com.evrilin.ui.signin.connect.pages.instagram.errors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.ui.signin.connect.pages.instagram.base.presentation.IgVideoParamsBo
import java.io.Serializable

data class IgMessagesNotAllowedFragmentArgs(
    val params: IgVideoParamsBo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and type rules as toBundle, so fromSavedStateHandle can read the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IgMessagesNotAllowedFragmentArgs {
            // Sets the class loader so the Parcelable can be unmarshalled with this app's classes
            // rather than the framework's.
            bundle.setClassLoader(IgMessagesNotAllowedFragmentArgs::class.java.classLoader)
            // Declared nullable so the null check below can reject it; after the throw, the value
            // is smart-cast to non-null for the constructor.
            val __params : IgVideoParamsBo?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
                    // If the key is present but its stored value is null, the cast gives null and
                    // the next check throws. For example, a bundle built with
                    // putParcelable("params", null) fails here.
                    __params = bundle.get("params") as IgVideoParamsBo?
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default, so a bundle without the key cannot produce an instance.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return IgMessagesNotAllowedFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IgMessagesNotAllowedFragmentArgs {
            val __params : IgVideoParamsBo?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
                    // Does the same key and null checks as fromBundle, but no class loader step is
                    // needed.
                    __params = savedStateHandle.get<IgVideoParamsBo?>("params")
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return IgMessagesNotAllowedFragmentArgs(__params)
        }
    }
}
