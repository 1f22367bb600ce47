/*
 * Builds the three navigation directions the IG pages screen can take, each pairing a fixed action
 * id resource with an argument Bundle. Callers use the companion factories, which hide the private
 * data classes behind NavDirections. Directions built from equal arguments are equal because they
 * are data classes. The arguments Bundle is rebuilt on every read of the property rather than
 * cached.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import java.io.Serializable

class IgPagesFragmentDirections private constructor() {
  private data class NavigateIgToExistingProfileFound(
    val paramsId: String
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_ig_to_existing_profile_found

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "paramsId" key must match the destination's argument name, the same key
        // IgPagesFragmentArgs reads.
        result.putString("paramsId", this.paramsId)
        return result
      }
  }

  private data class NavigateToIgCheckBusiness(
    val params: IgVideoParamsBo
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_ig_check_business

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the bundle write at runtime: Parcelable is tried first, then Serializable, and a
        // type implementing neither throws UnsupportedOperationException only when arguments is
        // read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToIgMessagesNotAllowed(
    val params: IgVideoParamsBo
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_ig_messages_not_allowed

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same runtime choice as the check-business direction, under the same "params" key.
        if (Parcelable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IgVideoParamsBo::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(IgVideoParamsBo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun navigateIgToExistingProfileFound(paramsId: String): NavDirections =
        NavigateIgToExistingProfileFound(paramsId)

    fun navigateToIgCheckBusiness(params: IgVideoParamsBo): NavDirections =
        NavigateToIgCheckBusiness(params)

    fun navigateToIgMessagesNotAllowed(params: IgVideoParamsBo): NavDirections =
        NavigateToIgMessagesNotAllowed(params)
  }
}
