/*
 * Screen states: editing, with an action toggle and an optional error, or one of two progress
 * states.
 */
package com.evrilin.ui.field.edit.presentation.vs

import com.evrilin.design.value.TextValue

sealed class EditFieldScreenVs {

    data class Editing(val actionEnabled: Boolean, val error: TextValue? = null) : EditFieldScreenVs()

    object ClearProgress : EditFieldScreenVs()

    object ActionProgress : EditFieldScreenVs()
}
