/*
 * Holds one required pageId argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle. Writers choose how to store the value by checking at runtime
 * whether Page.Id implements Parcelable or Serializable. Readers run the same check and cast the
 * stored value back. Both readers throw IllegalArgumentException for a missing key or a null
 * value, and every path throws UnsupportedOperationException when Page.Id implements neither
 * interface.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class HowToConnectSmsFragmentArgs(
    val pageId: Page.Id
) : NavArgs {
    fun toBundle() = Bundle().apply {
        when {
            // Parcelable is tested first, so a Page.Id implementing both interfaces is stored as
            // Parcelable.
            Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
                putParcelable("pageId", pageId as Parcelable)
            Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
                putSerializable("pageId", pageId as Serializable)
            else -> throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Uses the same key and type check as toBundle, so fromSavedStateHandle can read the result
     * back.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
                set("pageId", pageId as Parcelable?)
            Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
                set("pageId", pageId as Serializable?)
            else -> throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                HowToConnectSmsFragmentArgs {
            // The Bundle is given this class's loader before reading, so a Page.Id stored inside
            // it can be unparcelled with a loader that knows the class.
            bundle.classLoader = HowToConnectSmsFragmentArgs::class
                    .java.classLoader
            val __pageId : Page.Id
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // A key present with a null value yields null here, and the elvis turns that
                    // into an error, so the built args never hold a null pageId.
                    __pageId = bundle.get("pageId") as Page.Id? ?:
                        throw IllegalArgumentException(
                                "Argument \"pageId\" is marked as" +
                                        " non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                                Page.Id::class.java.name +
                                        " must implement Parcelable or Serializable or" +
                                        " must be an Enum.")
                    }
                } else {
                    // pageId has no fallback value, so a Bundle without the key cannot produce
                    // args.
                    throw IllegalArgumentException(
                            "Required argument \"pageId\" is missing and" +
                                    " does not have an android:defaultValue")
                }
            return HowToConnectSmsFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:
                                 SavedStateHandle): HowToConnectSmsFragmentArgs {
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    __pageId = savedStateHandle.get<Page.Id?>("pageId")
                    // The key can exist while holding null, so containing the key alone does not
                    // prove a usable value.
                    if (__pageId == null) {
                        throw IllegalArgumentException(
                                "Argument \"pageId\" is marked as non-null but was passed" +
                                        " a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"pageId\" is missing and does not" +
                                " have an android:defaultValue")
            }
            // The null check above throws, so __pageId is smart-cast to non-null Page.Id here and
            // matches the constructor's type.
            return HowToConnectSmsFragmentArgs(__pageId)
        }
    }
}
