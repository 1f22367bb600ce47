/*
 * Bottom-sheet content with a single edit menu item that forwards taps to the callbacks.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.design.R
import com.evrilin.design.compose.menu.MenuItem

@Composable
internal fun BasicAutomationMenuBottomSheet(
    callbacks: BasicAutomationMenuCallbacks,
) {
    Column {
        // Tapping calls `onBasicAutomationEditClick`. Nothing here handles dismissal.
        MenuItem(
            icon = R.drawable.ic_edit,
            text = stringResource(com.evrilin.R.string.title_edit),
            onClick = { callbacks.onBasicAutomationEditClick() },
        )
    }
}
