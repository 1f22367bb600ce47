/*
 * Turns a keyboard button model into the button settings view state. Title and action strings are
 * chosen by edit mode, and the action row and action value are derived from the button's type.
 * Only URL-type buttons are mapped; any other type makes the helpers throw IllegalStateException,
 * so toVs fails for them.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import com.evrilin.R
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.ui.automations.common.domain.keyboard.KeyboardValidationError

/**
 * isEdit also sets isAbleToDelete, so deletion is offered only when editing an existing button.
 * The errors are passed through unchanged.
 */
fun KeyboardBo.toVs(isEdit: Boolean, errors: Set<KeyboardValidationError>): ButtonSettingsVs {
    return ButtonSettingsVs(
        screenTitle = if (isEdit) {
            R.string.automation_button_settings_title_edit.toTextValueResource()
        } else {
            R.string.automation_button_settings_title_new.toTextValueResource()
        },
        actionTitle = if (isEdit) {
            R.string.automation_button_settings_action_save.toTextValueResource()
        } else {
            R.string.automation_button_settings_action_add.toTextValueResource()
        },
        buttonTitle = caption,
        buttonActionType = toSelectActionItem(),
        buttonAction = toButtonAction(),
        isAbleToDelete = isEdit,
        errors = errors
    )
}
/**
 * Copies type into a local val so the smart cast to Url can read its url.
 */
private fun KeyboardBo.toButtonAction(): ButtonSettingsVs.ButtonAction {
    return when (val type = type) {
        is KeyboardTypeBo.Url -> ButtonSettingsVs.ButtonAction.OpenUrl(url = type.url)
        else -> error("Unsupported button type!")
    }
}

/**
 * Builds the row for the selected action, with a blue link icon on the left and no right content.
 */
private fun KeyboardBo.toSelectActionItem(): ListItemVs {
    return when (type) {
        is KeyboardTypeBo.Url -> ListItemVs(
            title = R.string.automation_button_settings_button_action_open_website.toTextValueResource(),
            leftState = IconVs(
                value = com.evrilin.design.R.drawable.ic_link
                    .toImageValue(com.evrilin.design.R.color.branded_blue_300)
            ),
            rightStates = null
        )
        else -> error("Unsupported button type!")
    }
}
