/*
 * Builds navigation directions to the automation host screen and packs its params into an argument
 * bundle. The companion factory is the only public entry point. It returns a private data class
 * whose arguments getter stores params under the key "params", as a Parcelable or a Serializable.
 */
package com.evrilin.ui.automations.starters.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import java.io.Serializable

class EditConversationStarterFragmentDirections private constructor() {

  private data class NavigateToAutomationHost(
    val params: AutomationHostParams,
  ) : NavDirections {

    override val actionId: Int = R.id.navigate_to_automation_host

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class, not the runtime object, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(AutomationHostParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutomationHostParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // Reached only if AutomationHostParams implements neither interface, and then reading
          // arguments throws.
          throw UnsupportedOperationException(
            AutomationHostParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        return result
      }
  }

  companion object {
    fun navigateToAutomationHost(params: AutomationHostParams): NavDirections =
      NavigateToAutomationHost(params)
  }
}
