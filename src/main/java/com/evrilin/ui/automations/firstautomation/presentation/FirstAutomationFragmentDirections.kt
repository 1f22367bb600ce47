/*
 * Builds the navigation request that opens the message editor from the first-automation flow. The
 * class has a private constructor, so callers can only use the companion's navigateToEditMessage.
 * That function wraps the given params in a private NavDirections tied to the
 * navigate_to_edit_message action.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.firstautomation.editmessage.presentation.FirstAutomationEditMessageParams
import java.io.Serializable

class FirstAutomationFragmentDirections private constructor() {

    private data class NavigateToEditMessage(
        val params: FirstAutomationEditMessageParams,
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_edit_message

        /**
         * Builds a new Bundle on each access. It stores params under "params" as Parcelable if
         * possible, otherwise as Serializable, and throws UnsupportedOperationException if the
         * params type implements neither.
         */
        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FirstAutomationEditMessageParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FirstAutomationEditMessageParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {

        fun navigateToEditMessage(
            params: FirstAutomationEditMessageParams
        ): NavDirections =
            NavigateToEditMessage(
                params = params
            )
    }
}
