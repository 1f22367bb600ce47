/*
 * Carries the one required navigation argument, screenName, to and from a Bundle or a
 * SavedStateHandle under the key "screenName". Each direction checks at runtime whether ScreenName
 * is Parcelable or Serializable and stores or reads it that way, throwing
 * UnsupportedOperationException if it is neither. The from-methods reject a missing key or a null
 * value with IllegalArgumentException, so every instance they build holds a non-null screenName. A
 * value written by toBundle is read back by fromBundle, and likewise for the SavedStateHandle
 * pair.
 */
package com.evrilin.ui.signin.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.analytics.ScreenName
import java.io.Serializable

data class FbPermissionsNotGrantedFragmentArgs(
    val screenName: ScreenName,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type that is both is stored as Parcelable; a
        // Kotlin enum is Serializable on the JVM and so takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
            result.putParcelable("screenName", this.screenName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
            result.putSerializable("screenName", this.screenName as Serializable)
        } else {
            throw UnsupportedOperationException(ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
            result.set("screenName", this.screenName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
            result.set("screenName", this.screenName as Serializable)
        } else {
            throw UnsupportedOperationException(ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FbPermissionsNotGrantedFragmentArgs {
            // Set before reading so that a Parcelable value is unmarshalled with this app's class
            // loader rather than the framework default.
            bundle.classLoader = FbPermissionsNotGrantedFragmentArgs::class.java.classLoader
            val __screenName: ScreenName?
            if (bundle.containsKey("screenName")) {
                if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScreenName::class.java)
                ) {
                    // bundle.get returns an untyped value; the cast to a nullable ScreenName lets
                    // the check below report a stored null separately from a missing key.
                    __screenName = bundle.get("screenName") as ScreenName?
                } else {
                    throw UnsupportedOperationException(ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screenName == null) {
                    throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so an absent key fails here instead of producing an
                // instance without a screen name.
                throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
            }
            return FbPermissionsNotGrantedFragmentArgs(__screenName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FbPermissionsNotGrantedFragmentArgs {
            val __screenName: ScreenName?
            if (savedStateHandle.contains("screenName")) {
                if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java) ||
                    Serializable::class.java.isAssignableFrom(ScreenName::class.java)
                ) {
                    // SavedStateHandle needs no class loader; its typed get returns null for a
                    // stored null, which the next check rejects.
                    __screenName = savedStateHandle.get<ScreenName?>("screenName")
                } else {
                    throw UnsupportedOperationException(ScreenName::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__screenName == null) {
                    throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenName\" is missing and does not have an android:defaultValue")
            }
            return FbPermissionsNotGrantedFragmentArgs(__screenName)
        }
    }
}
