/*
 * Carries the page id into the education screen as navigation arguments. toBundle writes it under
 * the "pageId" key and fromBundle reads it back, so both must use that exact key. The value is
 * stored as Parcelable when Page.Id implements Parcelable, and as Serializable otherwise. If the
 * type is neither, toBundle throws. fromBundle throws when the value is missing or null.
 */
package com.evrilin.ui.education.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class EducationFragmentArgs(
    val pageId: Page.Id
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            bundle.putParcelable("pageId", pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            bundle.putSerializable("pageId", pageId as Serializable)
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EducationFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored Page.Id object when it
            // is read.
            bundle.classLoader = EducationFragmentArgs::class.java.classLoader
            val __pageId: Page.Id?
            if (bundle.containsKey("pageId")) {
                if ((Parcelable::class.java).isAssignableFrom(Page.Id::class.java)
                    || (Serializable::class.java).isAssignableFrom(Page.Id::class.java)
                ) {
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key can be present with a null value, so the value is checked separately
                // from the key.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return EducationFragmentArgs(__pageId)
        }
    }
}
