/*
 * Builds NavDirections for the two custom menu destinations that dev settings opens, each packing
 * a CustomMenuArgs into a Bundle under the key "params". The arguments getter builds a new Bundle
 * on every read, and each class has one fixed action id.
 */
package com.evrilin.ui.dev.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

internal class DevSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * Both factories take the same argument type; only the destination action differs.
         */
        fun navigateToMenu(params: CustomMenuArgs): NavDirections = NavigateToMenu(params)
        fun navigateToStringToggleMenu(params: CustomMenuArgs): NavDirections = NavigateToStringToggleMenu(params)
    }

    private data class NavigateToMenu(val params: CustomMenuArgs) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_menu
        override val arguments: Bundle get() = Bundle().apply {
            when {
                // Parcelable is checked first, so a class that implements both goes in as
                // Parcelable. The check looks at the class, not the instance, so every call takes
                // the same branch.
                Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) -> {
                    putParcelable("params", params as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java) -> {
                    putSerializable("params", params as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    CustomMenuArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }

    /**
     * Same packing as NavigateToMenu; only actionId differs.
     */
    private data class NavigateToStringToggleMenu(val params: CustomMenuArgs) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_string_toggle_menu
        override val arguments: Bundle get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) -> {
                    putParcelable("params", params as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java) -> {
                    putSerializable("params", params as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    CustomMenuArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
