/*
 * Builds navigation actions that open the profile destination with a page id, a user id and a
 * user. The outer class cannot be instantiated, so callers use navigateToProfile. That function
 * returns the private NavigateToProfile as plain NavDirections. Its arguments getter builds a new
 * Bundle each time it is read.
 */
package com.evrilin.ui.audience.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.User
import java.io.Serializable

class AudienceFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal page id, user id and user compare equal.
     */
    private data class NavigateToProfile(
        val pageId: Page.Id,
        val userId: User.Id,
        val user: SimpleUser
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_profile

        override val arguments: Bundle get() {
            val result = Bundle()
            // Each value is stored as Parcelable if its declared class implements it, otherwise as
            // Serializable. If the class implements neither, the getter throws, and the check
            // happens on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                result.putParcelable("pageId", this.pageId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                result.putSerializable("pageId", this.pageId as Serializable)
            } else {
                throw UnsupportedOperationException(Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
                result.putParcelable("userId", this.userId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                result.putSerializable("userId", this.userId as Serializable)
            } else {
                throw UnsupportedOperationException(User.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // user is checked the same way. A class failing both checks makes arguments throw
            // before any Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(SimpleUser::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SimpleUser::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(SimpleUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun navigateToProfile(
            pageId: Page.Id,
            userId: User.Id,
            user: SimpleUser
        ): NavDirections = NavigateToProfile(pageId, userId, user)
    }
}
