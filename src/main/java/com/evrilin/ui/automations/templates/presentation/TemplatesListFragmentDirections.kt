/*
 * Builds the NavDirections that the templates list screen navigates with, each pairing an action
 * id from R.id with a Bundle holding its one argument. Callers go only through the companion
 * factories, since the class constructor and both direction types are private. Each arguments
 * getter builds a new Bundle on every read. It stores the argument with putParcelable if the
 * declared argument class implements Parcelable, otherwise with putSerializable if it implements
 * Serializable, and throws UnsupportedOperationException if it implements neither. The check is
 * made on the declared class, not on the passed value, so every value of a given type takes the
 * same branch.
 */
package com.evrilin.ui.automations.templates.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordArgs
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import java.io.Serializable

class TemplatesListFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal fieldArgs are equal and hash alike.
     */
    private data class NavigateToEditKeyword(
        val fieldArgs: EditKeywordArgs
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_edit_keyword

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is always
                // stored with putParcelable under the key "fieldArgs".
                if (Parcelable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditKeywordArgs::class.java)) {
                    result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            EditKeywordArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class NavigateToLanviNiaList(
        val params: LanviNiaParams
    ) : NavDirections {
        /**
         * The action id names the conversation starters list, so that navigation-graph entry
         * decides where this direction leads.
         */
        override val actionId: Int = R.id.navigate_to_conversation_starters_list

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
                    // Stored under the key "params"; a reader on the other side must use the same
                    // key.
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(LanviNiaParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Both factories return the NavDirections interface, which keeps the private
         * implementation types hidden from callers.
         */
        fun navigateToEditKeyword(fieldArgs: EditKeywordArgs): NavDirections =
                NavigateToEditKeyword(fieldArgs)

        fun navigateToLanviNiaList(params: LanviNiaParams): NavDirections =
                NavigateToLanviNiaList(params)
    }
}
