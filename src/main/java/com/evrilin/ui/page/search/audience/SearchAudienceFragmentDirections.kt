/*
 * Builds the navigation action from the audience search page to the profile screen. The companion
 * factory wraps a page id, a user id and a user in a private `NavDirections`. That object reports
 * the `navigate_to_profile` action and packs all three values into a `Bundle` under the keys
 * "pageId", "userId" and "user". Each value is stored as `Parcelable` if its declared class
 * implements it, otherwise as `Serializable`. The `Bundle` is rebuilt on every read of
 * `arguments`.
 */
package com.evrilin.ui.page.search.audience

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.User
import java.io.Serializable

/**
 * The constructor is private, so the class is used only through its companion factory.
 */
class SearchAudienceFragmentDirections private constructor() {
  private data class NavigateToProfile(
    val pageId: Page.Id,
    val userId: User.Id,
    val user: SimpleUser
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check uses the declared class, not the runtime value, and `Parcelable` wins when a
      // type implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
        result.putParcelable("pageId", this.pageId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
        result.putSerializable("pageId", this.pageId as Serializable)
      } else {
        // A type with neither interface fails only when `arguments` is read, not when the
        // directions object is created.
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
    /**
     * Returns the `NavDirections` interface, so callers never see the private data class.
     */
    public fun navigateToProfile(
      pageId: Page.Id,
      userId: User.Id,
      user: SimpleUser
    ): NavDirections = NavigateToProfile(pageId, userId, user)
  }
}
