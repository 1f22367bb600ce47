/*
 * Builds the navigation action from the keyword editor to the custom menu. navigateToCustomMenu
 * wraps a CustomMenuArgs in a NavDirections whose action id is R.id.navigate_to_custom_menu. Its
 * Bundle holds the args under the key params.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.menu.CustomMenuArgs
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point.
 */
public class EditKeywordFragmentV2Directions private constructor() {
    private data class NavigateToCustomMenu(
        val params: CustomMenuArgs,
    ) : NavDirections {
        override public val actionId: Int = R.id.navigate_to_custom_menu

        @Suppress("CAST_NEVER_SUCCEEDS")
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable. The Bundle is rebuilt on each access,
                // so a type that is neither throws when arguments is read, not when the directions
                // are created.
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun navigateToCustomMenu(params: CustomMenuArgs): NavDirections =
            NavigateToCustomMenu(params)
    }
}
