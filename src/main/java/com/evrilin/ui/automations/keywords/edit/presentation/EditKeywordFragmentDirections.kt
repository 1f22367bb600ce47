/*
 * Builds the navigation action from the keyword editor to the custom menu, carrying a
 * CustomMenuArgs under the key "params". Callers get a NavDirections from the companion factory.
 * The private class supplies the action id and builds the argument Bundle, storing params as
 * Parcelable if possible, otherwise as Serializable, and otherwise throwing.
 */
package com.evrilin.ui.automations.keywords.edit.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

class EditKeywordFragmentDirections private constructor() {
    private data class NavigateToCustomMenu(
        val params: CustomMenuArgs
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_custom_menu

        /**
         * The Bundle is rebuilt on each read, so an UnsupportedOperationException surfaces when
         * navigation reads the arguments, not when navigateToCustomMenu is called.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                result.putParcelable("params", params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                result.putSerializable("params", params as Serializable)
            } else {
                throw UnsupportedOperationException(CustomMenuArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun navigateToCustomMenu(params: CustomMenuArgs): NavDirections =
                NavigateToCustomMenu(params)
    }
}
