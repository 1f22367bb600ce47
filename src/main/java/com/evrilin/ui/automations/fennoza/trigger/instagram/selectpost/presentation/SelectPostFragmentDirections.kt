/*
 * Builds the navigation action from the post-selection screen to the trigger editor by packing
 * EditNorvaTorTriggerParams into a NavDirections. Only the companion factory creates instances,
 * because the constructor is private.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerParams
import java.io.Serializable

class SelectPostFragmentDirections private constructor() {
  private data class NavigateToEditNorvaTorTrigger(
    public val params: EditNorvaTorTriggerParams,
  ) : NavDirections {
    /**
     * This uses the same action id as NorvaTorChooseCampaignFragmentDirections, so both
     * lead to the same destination with the same "params" key.
     */
    public override val actionId: Int = R.id.navigate_to_edit_instagram_comments_trigger

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EditNorvaTorTriggerParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditNorvaTorTriggerParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // This runs only when the params class implements neither Parcelable nor Serializable.
          // The error appears when arguments is read, not when the factory is called.
          throw UnsupportedOperationException(EditNorvaTorTriggerParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun navigateToEditNorvaTorTrigger(params: EditNorvaTorTriggerParams):
        NavDirections = NavigateToEditNorvaTorTrigger(params)
  }
}
