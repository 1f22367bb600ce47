/*
 * Builds the action menu for one automation as a top-aligned column of items. Rename and delete
 * always appear, while duplicate and edit appear only when the state's flags allow them. Each
 * item's click goes directly to the matching callback, and edit also passes the state's builder
 * type.
 */
package com.evrilin.ui.automations.list2.automation.presentation.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.evrilin.design.R
import com.evrilin.design.compose.menu.MenuItem
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun AutomationMenuBottomSheet(
    state: AutomationMenuVs,
    callbacks: AutomationMenuCallbacks,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Icons come from the imported design module R, while titles use the fully qualified app
        // R.
        MenuItem(
            icon = R.drawable.ic_keywords,
            text = stringResource(com.evrilin.R.string.title_rename),
            onClick = callbacks::onAutomationRenameClick,
        )

        // When canDuplicate is false, the item is left out entirely rather than shown disabled.
        if (state.canDuplicate) {
            MenuItem(
                icon = R.drawable.ic_copy,
                text = stringResource(com.evrilin.R.string.title_duplicate),
                onClick = callbacks::onAutomationDuplicateClick,
            )
        }

        // The click lambda passes state.builderType, so the edit handler receives the automation's
        // builder type.
        if (state.canEdit) {
            MenuItem(
                icon = R.drawable.ic_edit,
                text = stringResource(com.evrilin.R.string.title_edit),
                onClick = { callbacks.onAutomationEditClick(state.builderType) },
            )
        }

        // Delete is always the last item and the only one given an explicit colour, the theme's
        // branded red.
        MenuItem(
            icon = R.drawable.ic_delete,
            text = stringResource(com.evrilin.R.string.title_delete),
            color = EvriLinTheme.colorPalettes.brandedRed300,
            onClick = callbacks::onAutomationDeleteClick,
        )
    }
}
