/*
 * Builds navigation directions to the automation host and carries its params in a Bundle under the
 * key params. Callers get a NavDirections from the companion factory, and a new Bundle is built on
 * each read of arguments.
 */
package com.evrilin.ui.automations.results.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import java.io.Serializable

class AutomationResultsFragmentDirections private constructor() {
  private data class NavigateToAutomationHost(
    public val params: AutomationHostParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_automation_host

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks the declared params class rather than the runtime object, so Parcelable is used
        // if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(AutomationHostParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutomationHostParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // Thrown on each read of arguments when the class implements neither interface.
          throw UnsupportedOperationException(AutomationHostParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigateToAutomationHost(params: AutomationHostParams): NavDirections =
        NavigateToAutomationHost(params)
  }
}
