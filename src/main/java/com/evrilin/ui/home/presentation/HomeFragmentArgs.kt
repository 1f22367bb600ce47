/*
 * Carries the home screen's one required navigation argument, a Page.Id under the key "pageId",
 * and converts it to and from a Bundle or a SavedStateHandle. The writers check at runtime whether
 * Page.Id is Parcelable, otherwise Serializable, and store it in that form. The readers accept
 * either form and throw IllegalArgumentException when the key is missing or holds null. If Page.Id
 * is neither Parcelable nor Serializable, any write, and any read of a present key, throws
 * UnsupportedOperationException.
 */
package com.evrilin.ui.home.presentation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.evrilin.domain.entity.Page

import java.io.Serializable

data class HomeFragmentArgs(
    val pageId: Page.Id
) : NavArgs {
    /**
     * The warning is silenced because each cast is only reached after the class check above it has
     * shown that Page.Id implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the instance, so every call takes the same
        // branch. Parcelable is tried first, so a type implementing both is stored as Parcelable,
        // and Java enums pass the Serializable test.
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

    /**
     * This follows the same key and type order as toBundle, so a handle built here reads back
     * through fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The class loader is set so the Bundle can rebuild an app-defined Page.Id from
            // parcelled data; without it, unparcelling a custom Parcelable can fail to find the
            // class.
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) || Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // The cast to Page.Id? lets a stored null come through as null, to be rejected
                    // just below, while a stored value of another type throws ClassCastException
                    // here.
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected because pageId is non-nullable.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return HomeFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                // The type check runs only when the key exists, so a missing key is reported as
                // missing even for an unsupported Page.Id type.
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) || Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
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
            return HomeFragmentArgs(__pageId)
        }
    }
}
