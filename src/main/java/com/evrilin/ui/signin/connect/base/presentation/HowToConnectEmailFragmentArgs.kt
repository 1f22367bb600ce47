/*
 * Carries one required page identifier to a navigation destination, converting it to and from a
 * Bundle or a SavedStateHandle. The two writers store the value under the key "pageId", and the
 * two readers look up that same key, so the key string must stay identical on both sides. Every
 * path first checks at runtime whether Page.Id is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException when the
 * key is absent or holds null.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class HowToConnectEmailFragmentArgs(val pageId: Page.Id) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle() = Bundle().apply {
        when {
            // Parcelable is tested before Serializable, so a Page.Id implementing both is always
            // stored with putParcelable.
            Parcelable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                putParcelable("pageId", this@HowToConnectEmailFragmentArgs.pageId as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                putSerializable("pageId", this@HowToConnectEmailFragmentArgs.pageId as Serializable)
            }
            else -> {
                throw UnsupportedOperationException(
                    Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle() = SavedStateHandle().apply {
        when {
            // Uses the same Parcelable-first order as toBundle, so both writers store the value
            // with the same kind of entry.
            Parcelable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                this["pageId"] = (pageId as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                this["pageId"] = (pageId as Serializable)
            }
            else -> {
                throw UnsupportedOperationException(
                    Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): HowToConnectEmailFragmentArgs {
            // Setting the class loader lets the bundle rebuild Page.Id from this app's classes
            // when unparceling, rather than relying on whatever loader the bundle already had.
            bundle.classLoader = HowToConnectEmailFragmentArgs::class.java.classLoader
            val __pageId: Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // The deprecated untyped get returns Any?, so a stored value of another type
                    // fails here with ClassCastException.
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null is still rejected, because the
                // constructor needs a non-null Page.Id.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            // Every branch that does not throw assigns a non-null value, so __pageId is smart-cast
            // to Page.Id here.
            return HowToConnectEmailFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HowToConnectEmailFragmentArgs {
            val __pageId: Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // The indexed get is generic and takes its type from __pageId, so the cast to
                    // Page.Id? is unchecked at this point.
                    __pageId = savedStateHandle["pageId"]
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            // This is reached only after the key and null checks have passed, as in fromBundle.
            return HowToConnectEmailFragmentArgs(__pageId)
        }
    }
}
