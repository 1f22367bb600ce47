/*
 * Builds navigation actions that start from the edit story reply screen. The only action leads to
 * the custom menu destination and carries a CustomMenuArgs under the key "params". Because the
 * constructor and the data class are private, callers can get a NavDirections only through
 * navigateToCustomMenu.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

public class EditStoryReplyFragmentDirections private constructor() {
  private data class NavigateToCustomMenu(
    public val params: CustomMenuArgs,
  ) : NavDirections {
    /**
     * Tells the NavController which action in the navigation graph to follow.
     */
    public override val actionId: Int = R.id.navigate_to_custom_menu

    /**
     * Builds a fresh Bundle on each access, with Parcelable taking priority over Serializable.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(CustomMenuArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigateToCustomMenu(params: CustomMenuArgs): NavDirections =
        NavigateToCustomMenu(params)
  }
}
