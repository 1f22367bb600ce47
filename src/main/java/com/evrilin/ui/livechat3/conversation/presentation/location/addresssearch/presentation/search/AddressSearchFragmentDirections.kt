/*
 * Builds the navigation request that goes from the address search screen to the location
 * confirmation screen. The companion factory wraps the params in a private NavDirections. Its
 * action id points at the confirmation destination, and its arguments Bundle is rebuilt on each
 * access with the params stored under the key "params".
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation.AddressSearchConfirmationParams
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class AddressSearchFragmentDirections private constructor() {
  companion object {
    fun navigateToSearchLocationConfirmation(params: AddressSearchConfirmationParams): NavDirections =
        NavigateToSearchLocationConfirmation(params)
  }

  private data class NavigateToSearchLocationConfirmation(
    val params: AddressSearchConfirmationParams,
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_search_location_confirmation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at runtime against the params class and tries Parcelable first, so a type
        // that implements both is stored as Parcelable. A type that implements neither throws only
        // when arguments is read.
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
}
