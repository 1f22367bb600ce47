/*
 * Supplies the screen's top bar as a composable object. It passes the toolbar state and the
 * navigation-icon and avatar click handlers unchanged to ScreenTopAppBar.
 */
package com.evrilin.ui.automations.list.base.presentation

import androidx.compose.runtime.Composable
import com.evrilin.common.presentation.toolbar.ToolbarVs

@Suppress("FunctionName")
internal class AutomationListScreenTopBarLambda(
    private val toolbarVs: ToolbarVs,
    private val onNavigationIconClick: () -> Unit,
    private val onAvatarClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ScreenTopAppBar(
            vs = toolbarVs,
            onNavigationIconClick = onNavigationIconClick,
            onAvatarClick = onAvatarClick
        )
    }

}
