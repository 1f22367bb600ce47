/*
 * Builds NavDirections for two navigation actions out of the sign-in screen, each pairing a fixed
 * action ID with a single argument. The companion factories are the only way to get these
 * directions, because the direction classes and the outer constructor are private. Each arguments
 * getter packs its value into a new Bundle every time it is read. It picks Parcelable or
 * Serializable storage from the argument's declared type and throws if that type supports neither.
 */
package com.evrilin.ui.signin.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelParams
import java.io.Serializable

/**
 * The outer class is never instantiated and only serves as a namespace for the companion
 * factories.
 */
class SignInFragmentDirections private constructor() {
  private data class NavigateToFbPermissionNotGranted(
    val screenName: ScreenName
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_fb_permission_not_granted

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check tests the declared ScreenName class, not the runtime value, so every call
        // takes the same branch, and Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(ScreenName::class.java)) {
          result.putParcelable("screenName", this.screenName as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreenName::class.java)) {
          result.putSerializable("screenName", this.screenName as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(ScreenName::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToConnectChannel(
    val params: ConnectChannelParams
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_connect_channel

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectChannelParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectChannelParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun navigateToFbPermissionNotGranted(screenName: ScreenName): NavDirections =
        NavigateToFbPermissionNotGranted(screenName)

    fun navigateToConnectChannel(params: ConnectChannelParams): NavDirections =
        NavigateToConnectChannel(params)
  }
}
