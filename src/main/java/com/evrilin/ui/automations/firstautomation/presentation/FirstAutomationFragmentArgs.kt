/*
 * Converts the screen's single required argument, a Page.Id stored under "pageId", between the
 * typed args object and either a Bundle or a SavedStateHandle. When writing, it stores the id as
 * Parcelable if Page.Id implements that interface, otherwise as Serializable, and throws
 * UnsupportedOperationException if it implements neither. When reading, a missing key or a null
 * value throws IllegalArgumentException, so a built instance always holds a non-null id.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class FirstAutomationFragmentArgs(
    val pageId: Page.Id,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the value, so every call takes the same branch.
        // Parcelable wins if Page.Id implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle under the same "pageId" key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.set("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.set("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstAutomationFragmentArgs {
            // The class loader must be set before reading so that a Parcelable or Serializable
            // Page.Id can be rebuilt from the bundle.
            bundle.setClassLoader(FirstAutomationFragmentArgs::class.java.classLoader)
            val pageId: Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // The untyped read works for both storage forms. A stored value of another
                    // type would fail the cast with ClassCastException.
                    @Suppress("DEPRECATION")
                    pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Catches a key that is present but holds null, which a missing-key check alone
                // would miss.
                if (pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return FirstAutomationFragmentArgs(pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FirstAutomationFragmentArgs {
            val pageId: Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // Unlike the Bundle path, no class loader is set here; the value is read
                    // straight from the handle.
                    pageId = savedStateHandle.get<Page.Id?>("pageId")
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return FirstAutomationFragmentArgs(pageId)
        }
    }
}
