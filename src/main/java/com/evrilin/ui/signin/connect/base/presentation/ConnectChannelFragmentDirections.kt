/*
 * Builds the navigation actions that lead away from the connect channel screen. Each companion
 * function wraps its argument in a private data class that implements NavDirections. That class
 * reports a fixed actionId and builds its arguments Bundle from the stored value each time the
 * Bundle is read. The private constructor and private classes mean callers get directions only
 * through the two companion functions. Data class equality makes two directions with equal
 * arguments compare equal.
 */
package com.evrilin.ui.signin.connect.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import java.io.Serializable

class ConnectChannelFragmentDirections private constructor() {
  private data class NavigateToExistingProfileFound(
    public val paramsId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_existing_profile_found

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paramsId", this.paramsId)
        return result
      }
  }

  private data class NavigateToFbPermissionNotGranted(
    public val screenName: ScreenName,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_fb_permission_not_granted

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs when arguments is read, not when the direction is built, so an
        // unsupported ScreenName fails only at navigation time.
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
          result.putParcelable("screenName", this.screenName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
          result.putSerializable("screenName", this.screenName as Serializable)
        } else {
          throw UnsupportedOperationException(ScreenName::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, which keeps the private class out of the
     * callers' view.
     */
    public fun navigateToExistingProfileFound(paramsId: String): NavDirections =
        NavigateToExistingProfileFound(paramsId)

    public fun navigateToFbPermissionNotGranted(screenName: ScreenName): NavDirections =
        NavigateToFbPermissionNotGranted(screenName)
  }
}
