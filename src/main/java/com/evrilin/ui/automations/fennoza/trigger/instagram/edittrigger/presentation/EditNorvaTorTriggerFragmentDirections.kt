/*
 * Builds the navigation action that opens the automation host screen and puts an
 * AutomationHostParams value into a Bundle under the "params" key. The companion factory returns a
 * private data class, so callers only see the NavDirections type. The arguments are built again on
 * every read.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import java.io.Serializable

class EditNorvaTorTriggerFragmentDirections private constructor() {
  public companion object {
    public fun navigateToAutomationHost(params: AutomationHostParams): NavDirections =
        NavigateToAutomationHost(params)
  }

  private data class NavigateToAutomationHost(
    public val params: AutomationHostParams
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_automation_host

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither throws when arguments is read, not when the
        // directions are created.
        if (Parcelable::class.java.isAssignableFrom(AutomationHostParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutomationHostParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(AutomationHostParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
