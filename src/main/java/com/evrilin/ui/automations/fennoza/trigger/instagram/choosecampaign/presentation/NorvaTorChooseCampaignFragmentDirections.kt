/*
 * Builds the navigation action from the choose-campaign screen to the trigger editor by wrapping
 * EditNorvaTorTriggerParams in a NavDirections. The private constructor leaves the companion
 * factory as the only way in, and the navigation controller reads actionId and the arguments
 * Bundle from the object it returns.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerParams
import java.io.Serializable

class NorvaTorChooseCampaignFragmentDirections private constructor() {
  private data class NavigateToEditNorvaTorTrigger(
    public val params: EditNorvaTorTriggerParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_edit_instagram_comments_trigger

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // The branch is chosen by the interfaces the params class declares, not by the instance.
        // Parcelable is checked first, so a class that implements both is stored with
        // putParcelable under "params".
        if (Parcelable::class.java.isAssignableFrom(EditNorvaTorTriggerParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditNorvaTorTriggerParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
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
