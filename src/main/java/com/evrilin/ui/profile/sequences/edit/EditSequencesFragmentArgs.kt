/*
 * Converts the two navigation arguments, a page id and a user id, to and from a Bundle under the
 * keys "pageId" and "userId", so both directions must use the same keys. toBundle picks
 * putParcelable or putSerializable by checking at run time which interface each id class
 * implements. fromBundle reads the values back and rebuilds the data class. A missing key, a null
 * value or an id class implementing neither interface ends in an exception, because no defaults
 * exist.
 */
package com.evrilin.ui.profile.sequences.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class EditSequencesFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so an id class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                throw UnsupportedOperationException(Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("pageId", this.pageId as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putParcelable("userId", this.userId as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                throw UnsupportedOperationException(User.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("userId", this.userId as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSequencesFragmentArgs {
            // Setting the class loader lets the bundle find the app's own Page.Id and User.Id
            // classes when it unmarshals parcelled values.
            bundle.setClassLoader(EditSequencesFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("pageId")) {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) &&
                !Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                throw UnsupportedOperationException(Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns the value however it was stored, so one cast covers both the
            // Parcelable and Serializable cases. A key that is present but holds null is rejected
            // here.
            val pageId = bundle.get("pageId") as Page.Id?
                ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) &&
                !Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                throw UnsupportedOperationException(User.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same checks as for pageId: a missing key, an unsupported class or a null value each
            // throw.
            val userId = bundle.get("userId") as User.Id?
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            return EditSequencesFragmentArgs(pageId, userId)
        }
    }
}
