/*
 * Carries the page and user ids the edit-tags screen needs, packing them into a Bundle and
 * unpacking them with checks. toBundle picks putParcelable or putSerializable by which interface
 * each id class implements, and fromBundle reads the same "pageId" and "userId" keys back, so
 * those keys must stay identical in both methods. Both arguments are required: a missing key or a
 * null value makes fromBundle throw IllegalArgumentException.
 */
package com.evrilin.ui.profile.tags.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class EditTagsFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class at runtime; Parcelable wins if an id implements both
        // interfaces, and an id implementing neither cannot be stored and throws.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putParcelable("userId", userId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putSerializable("userId", userId as Serializable)
        } else {
            throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTagsFragmentArgs {
            val __pageId: Page.Id
            // Set before any read so app-defined Parcelable ids can be rebuilt with this class's
            // class loader.
            bundle.setClassLoader(EditTagsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) || Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // The value is read with the generic get however it was stored, then cast; a
                    // key that is present but holds null still fails here.
                    __pageId = bundle["pageId"] as Page.Id? ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __userId: User.Id
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) || Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    __userId = bundle["userId"] as User.Id? ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return EditTagsFragmentArgs(__pageId, __userId)
        }
    }
}
