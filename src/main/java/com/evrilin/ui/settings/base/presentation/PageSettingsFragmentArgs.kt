/*
 * Carries the single required pageId argument between a Bundle or SavedStateHandle and a typed
 * value, in both directions. toBundle and toSavedStateHandle write it under the key "pageId", and
 * fromBundle and fromSavedStateHandle read it back under the same key, so that string must match
 * in all four methods. Each method chooses Parcelable or Serializable storage by checking the
 * Page.Id class rather than the instance, so every call takes the same branch. If neither
 * interface applies, every method throws UnsupportedOperationException.
 */
package com.evrilin.ui.settings.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class PageSettingsFragmentArgs(
    val pageId: Page.Id
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable.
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

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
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
        fun fromBundle(bundle: Bundle): PageSettingsFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal the stored Page.Id when get
            // reads it below.
            bundle.setClassLoader(PageSettingsFragmentArgs::class.java.classLoader)
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // The untyped get is cast to the nullable type, so a stored null reaches the
                    // check below instead of failing here, while a value of another type throws
                    // ClassCastException.
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a present-but-null value are reported with separate
                // IllegalArgumentException messages.
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return PageSettingsFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PageSettingsFragmentArgs {
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // Unlike fromBundle, no class loader is set here, and the value's type is
                    // inferred from the declared type of __pageId.
                    __pageId = savedStateHandle["pageId"]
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
            return PageSettingsFragmentArgs(__pageId)
        }
    }
}
