/*
 * Moves the one required pageId argument between a Bundle and a SavedStateHandle, in both
 * directions. Each writer chooses the put method at runtime: it uses the Parcelable path if
 * Page.Id is Parcelable, falls back to Serializable, and throws UnsupportedOperationException if
 * it is neither. The two readers run the same type check, then reject a missing key or a null
 * value with IllegalArgumentException. The "pageId" key must match in all four methods for a value
 * written by one to be read by another.
 */
package com.evrilin.ui.audience.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class HowToUseSmartSegmentsFragmentArgs(
    val pageId: Page.Id
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class Page.Id, not on the value, so the same branch is
        // taken for every instance; if Page.Id were both Parcelable and Serializable, Parcelable
        // would win.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.set("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.set("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HowToUseSmartSegmentsFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the stored
            // Page.Id with the app's own classes.
            bundle.classLoader = HowToUseSmartSegmentsFragmentArgs::class.java.classLoader
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error rather than a default, because
                // pageId is non-null.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without "pageId" can never produce an
                // args object.
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return HowToUseSmartSegmentsFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HowToUseSmartSegmentsFragmentArgs {
            // This follows fromBundle step for step, but with no class loader step, so a handle
            // built by toSavedStateHandle reads back to an equal args object.
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    __pageId = savedStateHandle.get<Page.Id?>("pageId")
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return HowToUseSmartSegmentsFragmentArgs(__pageId)
        }
    }
}
