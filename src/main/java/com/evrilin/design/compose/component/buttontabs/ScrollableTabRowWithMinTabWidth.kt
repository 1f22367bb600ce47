package com.evrilin.design.compose.component.buttontabs

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The material3 secondary scrollable tab row under the name ButtonTabs calls. [minTabWidth] is the smallest width a
 * tab is measured at; material3 1.3 (the version the build serves) has no such parameter and keeps its own 90dp
 * minimum, so here it takes effect only from material3 1.4 on, where SecondaryScrollableTabRow takes minTabWidth.
 */
@Composable
fun SecondaryScrollableTabRowWithMinTabWidth(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    containerColor: Color,
    contentColor: Color,
    edgePadding: Dp,
    minTabWidth: Dp,
    indicator: @Composable TabIndicatorScope.() -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
) = SecondaryScrollableTabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    scrollState = scrollState,
    containerColor = containerColor,
    contentColor = contentColor,
    edgePadding = edgePadding,
    indicator = indicator,
    divider = divider,
    tabs = tabs,
)

/** The button tabs with the items passed as [tabs] (the live chat host's app bar), without counters. */
@Composable
fun ButtonTabs(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabs: com.evrilin.design.compose.ImmutableList<ButtonTabVs>,
    onTabSelected: (index: Int) -> Unit,
) = ButtonTabs(modifier = modifier, selectedTabIndex = selectedTabIndex, onTabSelected = onTabSelected, items = tabs)
