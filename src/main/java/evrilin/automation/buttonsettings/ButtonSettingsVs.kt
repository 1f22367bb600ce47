/*
 * Immutable state read by the composable branch of ButtonSettingsActions: titles as TextValue, the
 * raw button title, the action type row, its URL target, whether deletion is allowed and the
 * current validation errors.
 */
package evrilin.automation.buttonsettings

import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.common.domain.keyboard.KeyboardValidationError as ButtonSettingsError

data class ButtonSettingsVs(
    val screenTitle: TextValue,
    val actionTitle: TextValue,
    val buttonTitle: String,
    val buttonActionType: ListItemVs,
    val buttonAction: OpenUrl,
    val isAbleToDelete: Boolean,
    val errors: Set<ButtonSettingsError>,
)
