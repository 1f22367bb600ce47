/*
 * Builds the live-chat host header: an account app bar with search and menu slots, then a row of
 * rounded conversation tabs beside a filter toggle, then a bottom divider. All state is hoisted.
 * The caller passes the selected tab index, the open-thread count and whether filters are active,
 * and every click goes back out through a callback. The tab row is a SubcomposeLayout that
 * measures the tabs first and turns their widths into positions. It then composes an indicator
 * from those positions, so the highlight can slide and resize under the selected tab.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.accountappbar.AccountAppBar
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors

import java.util.Locale

/**
 * Holds no selection state of its own. The caller must feed the index from onTabSelected back in
 * as selectedTabIndex, or the highlight will not move.
 */
@Composable
fun LiveChatHostAppBar(
    modifier: Modifier = Modifier,
    appBarState: AccountAppBarVs,
    openThreadCount: Int,
    filtersActivated: Boolean,
    selectedTabIndex: Int,
    onNavigationIconClick: () -> Unit,
    onSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
    onMenuShareBotLinkClick: () -> Unit,
    onMenuSettingsClick: () -> Unit,
    onMenuDevSettingsClick: () -> Unit,

    onTabSelected: (index: Int) -> Unit,
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface,
        contentColor = contentColorFor(MaterialTheme.colors.surface),
        elevation = 0.dp
    ) {
        Column {
            // Arguments are passed by position, so their order must match AccountAppBar's
            // parameter list. The two trailing lambdas fill its search and menu slots, and the
            // menu slot's parameter is forwarded as onMenuItemClick.
            AccountAppBar(
                Modifier,
                appBarState,
                false,
                onNavigationIconClick,
                {
                    AccountAppBarSearch(onSearchClick)
                },
                {
                    AccountAppBarMenu(
                        onMenuItemClick = it,
                        onMenuShareBotLinkClick = onMenuShareBotLinkClick,
                        onMenuSettingsClick = onMenuSettingsClick,
                        onMenuDevSettingsClick = onMenuDevSettingsClick
                    )
                }
            )
            Row(
                modifier = Modifier.height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uppercasing with Locale.ROOT keeps the titles independent of the device locale,
                // which matters for locale-specific case rules such as Turkish dotted i.
                val tab0Title = stringResource(R.string.title_conversations_open).uppercase(Locale.ROOT)
                val tab1Title = stringResource(R.string.title_conversations_close).uppercase(Locale.ROOT)
                // Only the first tab is built with openThreadCount; the second tab gets no count.
                ConversationsPagerTabs(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    tabs = immutableListOf(
                        TabVs(tab0Title, openThreadCount),
                        TabVs(tab1Title),
                    ),
                    selectedTabIndex = selectedTabIndex,
                    onTabSelected = onTabSelected,
                )
                // The weighted spacer takes all leftover width, which pushes the filter button to
                // the end of the row.
                Spacer(Modifier.weight(1f))
                FilterButton(filtersActivated, onFilterClick)
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = EvriLinTheme.colorPalettes.neutral200,
            )
        }
    }
}

@Composable
private fun ConversationsPagerTabs(
    modifier: Modifier,
    tabs: ImmutableList<TabVs>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // The indicator reads tabPositions[selectedTabIndex], so an empty list would fail there. For
    // the same reason, selectedTabIndex must lie in 0 until tabs.size.
    if (tabs.isEmpty()) return

    // One spec drives both the width and offset animations, so they finish together after 250 ms.
    val animationSpec: AnimationSpec<Dp> = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    InnerTabRow(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = { tabPositions ->
            Box(
                modifier = Modifier
                    .tabIndicator(tabPositions[selectedTabIndex], animationSpec)
                    .fillMaxSize()
                    .background(color = EvriLinTheme.colorPalettes.brandedBlue300, shape = RoundedCornerShape(16.dp))
            )
        },
        tabs = {
            tabs.forEachIndexed { index, tab ->
                InnerTab(
                    selected = selectedTabIndex == index,
                    onClick = remember(onTabSelected, index) { { onTabSelected(index) } },
                ) {
                    TabLabel(tab, selectedTabIndex == index)
                }
            }
        }
    )
}


/**
 * Unlike a fixed-width tab row, each tab keeps its natural width, and the row is exactly as wide
 * as their sum.
 */
@Composable
private fun InnerTabRow(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = {},
    tabs: @Composable () -> Unit
) {
    // selectableGroup marks the row as one group of selectable items for accessibility, which
    // pairs with the Role.Tab set in InnerTab.
    Surface(
        modifier = modifier.selectableGroup(),
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        // The measure policy is rebuilt only when the tabs or indicator lambda instance changes.
        SubcomposeLayout(
            measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(tabs, indicator) {
                { constraints ->
                    // Tabs are laid out side by side at their own width; the indicator is drawn behind them.
                    val tabPlaceables = subcompose("tabs", tabs).map { it.measure(constraints.copy(minWidth = 0)) }
                    // Example: tabs of 120 px and 90 px wide and 32 px and 36 px tall give a 210
                    // by 36 px row. With no tabs, the row is 0 by 0.
                    val layoutWidth = tabPlaceables.sumOf { it.width }
                    val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0
                    var left = 0
                    // Positions are running sums of widths. The example yields (left 0, width 120)
                    // and (left 120, width 90), converted to dp for the indicator.
                    val tabPositions = tabPlaceables.map { placeable ->
                        TabPosition(left.toDp(), placeable.width.toDp()).also { left += placeable.width }
                    }
                    layout(layoutWidth, layoutHeight) {
                        // The indicator is subcomposed inside the placement block, after the
                        // positions exist. It is measured at the full row size so its own
                        // modifiers size and place it, and it is placed before the tabs so they
                        // draw on top of it.
                        subcompose("indicator") { indicator(tabPositions) }.forEach {
                            it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                        }
                        // Tabs are placed with the same cumulative x used to build tabPositions,
                        // which keeps the indicator aligned with them.
                        var x = 0
                        tabPlaceables.forEach { placeable ->
                            placeable.placeRelative(x, 0)
                            x += placeable.width
                        }
                    }
                }
            }
        )
    }
}

@Composable
private fun InnerTab(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text: @Composable () -> Unit
) {
    // The clip comes before selectable, so the ripple stays inside the 16 dp rounded shape. The
    // padding after it widens the touch area around the label.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.Tab,
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true, color = EvriLinTheme.colorPalettes.brandedBlue300)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        text()
    }
}

/**
 * Uses composed because each call site needs its own animation state.
 */
private fun Modifier.tabIndicator(
    tabPosition: TabPosition,
    animationSpec: AnimationSpec<Dp>
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = tabPosition
    }
) {
    // Both values animate from the previous target to the new one; on first composition they start
    // at the target.
    val currentTabWidth by animateDpAsState(targetValue = tabPosition.width, animationSpec = animationSpec)
    val indicatorOffset by animateDpAsState(targetValue = tabPosition.left, animationSpec = animationSpec)
    // Filling the width and then wrapping at BottomStart pins the box to the start edge, and
    // offset and width then move and size it over the selected tab. Switching from tab (0, 120) to
    // (120, 90) slides left from 0 to 120 dp and shrinks the width from 120 to 90 dp.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(currentTabWidth)
        .fillMaxHeight()
}


@Composable
private fun FilterButton(activated: Boolean, onClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition and ripple state is not
    // lost.
    val interactionSource = remember { MutableInteractionSource() }
    val brandedBlue300 = EvriLinTheme.colorPalettes.brandedBlue300
    // Modifier order sets the layers. The minimum size and clickable cover the whole touch target,
    // the first 8 dp padding insets the circle background, and the second 4 dp padding separates
    // the circle from the icon. The unbounded 24 dp ripple spreads past the circle.
    Icon(
        modifier = Modifier
            .minimumInteractiveComponentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = false,
                    radius = 24.dp,
                    color = brandedBlue300
                ),
                onClick = onClick,
                role = Role.Button,
            )
            .padding(8.dp)
            .background(
                if (activated) EvriLinTheme.colorPalettes.brandedBlue300 else Color.Transparent,
                CircleShape
            )
            .padding(4.dp),
        painter = painterResource(com.evrilin.design.R.drawable.ic_filter),
        contentDescription = null,
        tint = if (activated) LightColors.neutral else EvriLinTheme.colorPalettes.neutral400,
    )
}
