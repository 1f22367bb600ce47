/*
 * Carries two required navigation arguments, a page id and a user id, and moves them in and out of
 * a Bundle or a SavedStateHandle under the keys "pageId" and "userId". The write methods and the
 * read methods must agree on those keys; renaming a key on only one side makes every read fail as
 * missing. For each id, the storage form is chosen at runtime by checking whether its class
 * implements Parcelable, then Serializable, and a class with neither throws
 * UnsupportedOperationException. Reads reject an absent key or a null value with
 * IllegalArgumentException, checking pageId before userId.
 */
package com.evrilin.ui.profile.sequences

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class SequencesFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so an id class that implements both interfaces is stored as
        // Parcelable. The outcome depends only on the class, never on the value.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // userId follows the same rule on its own, so the two ids may be stored in different
        // forms.
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putParcelable("userId", this.userId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putSerializable("userId", this.userId as Serializable)
        } else {
            throw UnsupportedOperationException(User.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle through set, with the same keys and
     * the same Parcelable-then-Serializable choice, so fromSavedStateHandle can read the values
     * back.
     */
    @Suppress("CyclomaticComplexMethod")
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
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.set("userId", this.userId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.set("userId", this.userId as Serializable)
        } else {
            throw UnsupportedOperationException(User.Id::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): SequencesFragmentArgs {
            // Setting the class loader before any get lets the Bundle unparcel the app's own id
            // classes. Without it, a Parcelable id read from a Bundle that crossed a process
            // boundary can fail to load.
            bundle.classLoader = SequencesFragmentArgs::class.java.classLoader
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    // Only the presence and null checks around it produce
                    // IllegalArgumentException.
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected separately from a missing
                // key, so a bundle built with putParcelable("pageId", null) still fails here.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            // userId is read only after pageId has succeeded, so a Bundle missing both keys
            // reports pageId.
            val __userId : User.Id?
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    __userId = bundle.get("userId") as User.Id?
                } else {
                    throw UnsupportedOperationException(User.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // The checks above prove both locals non-null, so smart casts let them pass to the
            // non-null constructor parameters.
            return SequencesFragmentArgs(__pageId, __userId)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SequencesFragmentArgs {
            // Runs the same checks as fromBundle, but the handle needs no class loader and its
            // typed get replaces the explicit cast. The null and missing messages differ from
            // fromBundle only by the trailing period.
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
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
            val __userId : User.Id?
            if (savedStateHandle.contains("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    __userId = savedStateHandle.get<User.Id?>("userId")
                } else {
                    throw UnsupportedOperationException(User.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return SequencesFragmentArgs(__pageId, __userId)
        }
    }
}
