/*
 * Carries the audience screen's one required argument, a Page.Id stored under the key "pageId", to
 * and from a Bundle or a SavedStateHandle. Writing tries Parcelable first, then Serializable, by
 * checking the Page.Id class itself, so every call takes the same branch. A type that implements
 * neither throws UnsupportedOperationException. Reading needs the key to be present and its value
 * non-null, or it throws IllegalArgumentException, so the fromBundle and fromSavedStateHandle
 * factories never return an args object without a page id.
 */
package com.evrilin.ui.audience.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class AudienceFragmentArgs(
    val pageId: Page.Id
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            // The cast cannot fail here because the class check above proved that Page.Id
            // implements Parcelable.
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
            throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudienceFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal Page.Id when it is stored as a
            // Parcelable.
            bundle.classLoader = AudienceFragmentArgs::class.java.classLoader
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) || Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // Either storage form is read back with the same untyped get and then cast to
                    // Page.Id.
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected apart from a missing key, and
                // each case has its own message.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return AudienceFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AudienceFragmentArgs {
            // Mirrors fromBundle step for step, but reads through the handle's typed get instead
            // of the bundle.
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) || Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    __pageId = savedStateHandle.get<Page.Id?>("pageId")
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return AudienceFragmentArgs(__pageId)
        }
    }
}
