/*
 * Builds the navigation action that opens the custom menu from the user-input edit screen, and
 * packs the menu arguments into a Bundle under the key "params". The constructor and the data
 * class are both private, so callers can only get this action as a NavDirections through
 * navigateToCustomMenu. The navigation component then reads its actionId and its arguments.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

class EditFlowUserInputFragmentDirections private constructor() {

    private data class NavigateToCustomMenu(
        val params: CustomMenuArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_custom_menu

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the class, not on the instance, so it gives the same answer
                // on every call. If CustomMenuArgs implements Parcelable, the Serializable branch
                // is never reached.
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putParcelable("params", params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putSerializable("params", params as Serializable)
                } else {
                    // This branch is reached only if CustomMenuArgs implements neither interface.
                    // In that case every read of arguments throws.
                    throw UnsupportedOperationException(
                        CustomMenuArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun navigateToCustomMenu(params: CustomMenuArgs): NavDirections = NavigateToCustomMenu(params)
    }
}
