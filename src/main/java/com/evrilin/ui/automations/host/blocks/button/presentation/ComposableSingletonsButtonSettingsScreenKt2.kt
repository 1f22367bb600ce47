/*
 * Renders ButtonSettingsScreen with fixed sample state, including an OpenUrl action and an empty
 * error set, so the layout can be shown without real data or behaviour.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import androidx.compose.runtime.Composable

import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toTextValueChars

@Suppress("ClassName")
internal object ComposableSingletonsButtonSettingsScreenKt2 {
    @Composable
    operator fun invoke() {
            // The seven empty lambdas fill the screen's callback parameters by position, so their
            // count and order must match ButtonSettingsScreen's signature; none of them reacts to
            // input.
            ButtonSettingsScreen(
                ButtonSettingsVs(
                    screenTitle = "Button settings".toTextValueChars(),
                    actionTitle = "Save".toTextValueChars(),
                    buttonTitle = "Button title",
                    buttonActionType = 
            ListItemVs(
                title = "Button".toTextValueChars(),
                rightStates = null
            )
        ,
                    buttonAction = ButtonSettingsVs.ButtonAction.OpenUrl(
                        url = "http://url.com"
            ),
                    isAbleToDelete = 
            true
        ,
                    errors = emptySet()
        ),
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
    }

}
