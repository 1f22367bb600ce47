/*
 * Carries a page id and a user id as navigation arguments, stored under the keys pageId and
 * userId. toBundle and toSavedStateHandle write each id as Parcelable or Serializable, choosing by
 * reflection on the id's class, while fromBundle and fromSavedStateHandle read them back and
 * insist both keys are present and non-null. Writers and readers share the key strings, so a
 * rename must touch all four methods.
 */
package com.evrilin.ui.profile.tags

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class TagsFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id
) : NavArgs {

    /**
     * Builds a Bundle with both ids; Parcelable is tried before Serializable, so a class
     * implementing both is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()

        when {
            Parcelable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                result.putParcelable("pageId", this.pageId as Parcelable)
            }
            // Any enum id class lands here, because java.lang.Enum implements Serializable.
            Serializable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                result.putSerializable("pageId", this.pageId as Serializable)
            }
            else -> {
                // Reached only when the id class implements neither interface; the check depends
                // on the class, not the value, so it fails the same way on every call.
                throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        when {
            // Same selection for the user id, under its own key.
            Parcelable::class.java.isAssignableFrom(User.Id::class.java) -> {
                result.putParcelable("userId", userId as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(User.Id::class.java) -> {
                result.putSerializable("userId", userId as Serializable)
            }
            else -> {
                throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        return result
    }

    /**
     * Same type checks as toBundle, but values go into a SavedStateHandle by key instead of typed
     * put calls.
     */
    @Suppress("unused")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()

        when {
            Parcelable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                result["pageId"] = this.pageId as Parcelable
            }
            Serializable::class.java.isAssignableFrom(Page.Id::class.java) -> {
                result["pageId"] = this.pageId as Serializable
            }
            else -> {
                throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        when {
            Parcelable::class.java.isAssignableFrom(User.Id::class.java) -> {
                result["userId"] = userId as Parcelable
            }
            Serializable::class.java.isAssignableFrom(User.Id::class.java) -> {
                result["userId"] = userId as Serializable
            }
            else -> {
                throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagsFragmentArgs {
            // Sets the class loader before reading so that custom Parcelable id classes can be
            // unmarshalled from the bundle.
            bundle.classLoader = TagsFragmentArgs::class.java.classLoader
            val __pageId: Page.Id?
            if (bundle.containsKey("pageId")) {
                // Rejects an unsupported id class even when the key is present, matching the
                // writers' rule.
                if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns whatever is stored; the cast fails with ClassCastException if
                // the key holds a value of another type.
                __pageId = bundle.get("pageId") as Page.Id?
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Both arguments are required: a missing key throws instead of falling back to a
                // default.
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __userId: User.Id?
            if (bundle.containsKey("userId")) {
                if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) && !Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __userId = bundle.get("userId") as User.Id?
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // Reached only after both ids were found non-null, so the smart casts to non-null
            // types hold.
            return TagsFragmentArgs(__pageId, __userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagsFragmentArgs {
            val __pageId: Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __pageId = savedStateHandle["pageId"]
                // A key stored with a null value counts as present, so contains passes and this
                // null check is what rejects it.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __userId: User.Id?
            if (savedStateHandle.contains("userId")) {
                if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) && !Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // Same result shape as fromBundle, so either source yields an equal TagsFragmentArgs
            // for equal ids.
            return TagsFragmentArgs(__pageId, __userId)
        }
    }
}
