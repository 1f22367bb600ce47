/*
 * Wraps the Material Scaffold so it fills only the safe drawing area and draws no background of
 * its own, letting whatever lies behind it show through. It forwards every slot and drawer option
 * unchanged. The background and content colour parameters are applied to the drawer, while the
 * scaffold body is given transparent colours.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Because it is non-restartable, it has no restart scope of its own and recomposes together with
 * its caller.
 */
@Composable
@NonRestartableComposable
fun TransparentScaffold(
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    drawerContent: @Composable (ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = EvriLinTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    backgroundColor: Color = EvriLinTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    drawerScrimColor: Color = DrawerDefaults.scrimColor,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The inset padding is appended after the caller's modifier, so it sits inside any size or
    // background the caller sets. Reading WindowInsets here means an inset change recomposes with
    // new padding.
    Scaffold(
        modifier = modifier.padding(WindowInsets.safeDrawing.asPaddingValues()),
        scaffoldState = state,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
        drawerContent = drawerContent,
        drawerGesturesEnabled = drawerGesturesEnabled,
        drawerShape = drawerShape,
        drawerElevation = drawerElevation,
        drawerBackgroundColor = backgroundColor,
        drawerContentColor = contentColor,
        drawerScrimColor = drawerScrimColor,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        content = content
    )
}
