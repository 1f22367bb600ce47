/*
 * Builds the navigation action to the location confirmation screen. The public factory wraps the
 * params in a private NavDirections whose actionId is fixed and whose arguments Bundle stores the
 * params under "params". A new Bundle is built on each read of arguments.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationParams
import java.io.Serializable

class AddressSearchFragmentDirections private constructor() {
  private data class NavigateToSearchLocationConfirmation(
    public val params: AddressSearchConfirmationParams,
  ) : NavDirections {
    override public val actionId: Int =
        R.id.navigate_to_search_location_confirmation

    override public val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Picks how to store the params from their class: Parcelable is tried before Serializable,
        // and a class that is neither makes every read of arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigateToSearchLocationConfirmation(params: AddressSearchConfirmationParams):
        NavDirections = NavigateToSearchLocationConfirmation(params)
  }
}
