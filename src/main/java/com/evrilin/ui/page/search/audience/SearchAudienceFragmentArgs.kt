/*
 * Carries the single required pageId navigation argument and moves it between Bundle and
 * SavedStateHandle under the key "pageId". toBundle and toSavedStateHandle write it, choosing
 * Parcelable or Serializable storage by checking Page.Id's class at runtime. fromBundle and
 * fromSavedStateHandle read it back under the same key and throw if it is absent or null. Writers
 * and readers must therefore use the identical key string.
 */
package com.evrilin.ui.page.search.audience

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class SearchAudienceFragmentArgs(
    val pageId: Page.Id,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also {
        // Parcelable is checked first, so a Page.Id implementing both interfaces is stored with
        // putParcelable. If it implements neither, nothing is written and the call throws.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            it.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            it.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
    }

    /**
     * Builds a new handle on each call, using the same Parcelable-then-Serializable choice as
     * toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result["pageId"] = this.pageId as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result["pageId"] = this.pageId as Serializable
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchAudienceFragmentArgs {
            // The class loader is set before reading so that a Parcelable Page.Id can be
            // unmarshalled with this app's classes.
            bundle.classLoader = SearchAudienceFragmentArgs::class.java.classLoader
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // Bundle.get returns an untyped value, so this cast fails with
                    // ClassCastException if another type is stored under the key.
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps the constructor's pageId non-null.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return SearchAudienceFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchAudienceFragmentArgs {
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // Unlike fromBundle, there is no explicit cast here; the generic get takes its
                    // type from the declared variable.
                    __pageId = savedStateHandle["pageId"]
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return SearchAudienceFragmentArgs(__pageId)
        }
    }
}
