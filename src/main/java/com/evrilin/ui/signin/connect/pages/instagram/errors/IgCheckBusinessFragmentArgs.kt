/*
 * Moves the single required argument, an IgVideoParamsBo stored under the key "params", between
 * its typed form and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it, and
 * fromBundle and fromSavedStateHandle read it back and reject a missing or null value. Because
 * IgVideoParamsBo implements Parcelable, the Parcelable branch is the one taken in each method.
 */
package com.evrilin.ui.signin.connect.pages.instagram.errors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.ui.signin.connect.pages.instagram.base.presentation.IgVideoParamsBo
import java.io.Serializable

/**
 * Equality and copy come from the data class, so two instances holding equal params compare equal.
 */
data class IgCheckBusinessFragmentArgs(
    val params: IgVideoParamsBo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance. The cast to Parcelable
        // makes putParcelable store the value as a parcel rather than serializing it.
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
        fun fromBundle(bundle: Bundle): IgCheckBusinessFragmentArgs {
            // Sets the class loader before reading so the Parcelable value can be unmarshalled
            // with this app's classes.
            bundle.classLoader = IgCheckBusinessFragmentArgs::class.java.classLoader
            val __params : IgVideoParamsBo?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
                    // A stored value of some other type fails this cast with ClassCastException
                    // instead of reaching the argument errors below.
                    __params = bundle.get("params") as IgVideoParamsBo?
                } else {
                    throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because params is non-null.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return IgCheckBusinessFragmentArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IgCheckBusinessFragmentArgs {
            val __params : IgVideoParamsBo?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
                    __params = savedStateHandle.get<IgVideoParamsBo?>("params")
                } else {
                    throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return IgCheckBusinessFragmentArgs(__params)
        }
    }
}
