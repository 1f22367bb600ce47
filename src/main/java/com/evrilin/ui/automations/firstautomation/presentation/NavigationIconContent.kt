package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TopAppBar

/**
 * The first-automation top bar: back arrow without title or divider, and a Skip action on the
 * right (the bar FirstAutomationMessagesScreen draws too).
 */
@Composable
internal fun NavigationIconContent(
    onNavigationIconClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    TopAppBar(
        title = null,
        navigationIcon = painterResource(com.evrilin.design.R.drawable.ic_arrow_left),
        showDivider = false,
        onNavigationIconClick = onNavigationIconClick,
        actions = {
            ActionTextButton(
                text = stringResource(com.evrilin.R.string.action_skip),
                isEnabled = true,
                onClick = onSkipClick
            )
        }
    )
}
