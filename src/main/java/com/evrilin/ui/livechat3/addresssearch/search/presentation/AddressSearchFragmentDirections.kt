/*
 * Builds the NavDirections that move from address search to the confirmation screen. They pair the
 * navigate_to_search_location_confirmation action id with a Bundle that holds the confirmation
 * params under "params". Callers get them through the companion factory, and the concrete class
 * stays private.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.livechat3.addresssearch.confirmation.presentation.AddressSearchConfirmationParams
import java.io.Serializable

class AddressSearchFragmentDirections private constructor() {
  private data class NavigateToSearchLocationConfirmation(
    val params: AddressSearchConfirmationParams,
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_search_location_confirmation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses how to store params by checking its class at run time: Parcelable is tried
        // first, then Serializable, and a type that is neither throws
        // UnsupportedOperationException when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java))
            {
          result.putParcelable("params", this.params as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(AddressSearchConfirmationParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(AddressSearchConfirmationParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun navigateToSearchLocationConfirmation(params: AddressSearchConfirmationParams):
        NavDirections = NavigateToSearchLocationConfirmation(params)
  }
}
