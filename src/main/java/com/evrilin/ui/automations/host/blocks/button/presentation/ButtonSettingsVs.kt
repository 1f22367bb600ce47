/*
 * Immutable state for the button settings screen: its titles, the chosen action type with its
 * payload, whether deletion is allowed, and the current keyboard validation errors.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.common.domain.keyboard.KeyboardValidationError

data class ButtonSettingsVs(
    val screenTitle: TextValue,
    val actionTitle: TextValue,
    val buttonTitle: String,
    val buttonActionType: ListItemVs,
    val buttonAction: ButtonAction,
    val isAbleToDelete: Boolean,
    val errors: Set<KeyboardValidationError>
) {

    /**
     * Sealed, so a `when` over ButtonAction must handle OpenUrl, its only subtype here.
     */
    sealed class ButtonAction {

        data class OpenUrl(
            val url: String
        ) : ButtonAction()

    }

}
