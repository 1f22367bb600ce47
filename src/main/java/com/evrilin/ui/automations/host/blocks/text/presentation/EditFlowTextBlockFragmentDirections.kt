/*
 * Offers one navigation action, to button settings, as a NavDirections. It pairs
 * R.id.navigate_to_button_settings with a Bundle that carries ButtonSettingsParams under "params".
 * The constructor and the data class are private, so callers can only get an instance through
 * navigateToButtonSettings.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams
import java.io.Serializable

class EditFlowTextBlockFragmentDirections private constructor() {
    private data class NavigateToButtonSettings(
        val params: ButtonSettingsParams
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_button_settings

        /**
         * The getter builds a new Bundle on every read, so changes made to a returned Bundle do
         * not carry over. It throws if ButtonSettingsParams is neither Parcelable nor
         * Serializable.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ButtonSettingsParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${ButtonSettingsParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun navigateToButtonSettings(params: ButtonSettingsParams): NavDirections =
                NavigateToButtonSettings(params)
    }
}
