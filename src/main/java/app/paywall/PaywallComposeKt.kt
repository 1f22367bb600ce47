/*
 * Builds the paywall's Compose pieces: a row of period tabs and a loading placeholder. PeriodTabs
 * measures every uppercased period title and makes each tab as wide as the widest label plus 12dp
 * on each side. It gives PeriodTab and PeriodIndicator the same half-spacing padding, so the
 * rounded indicator lines up with each tab. The indicator is drawn behind the tabs, and the
 * selected tab paints itself transparent, so the accent colour shows only under the selection.
 * PaywallSkeleton stacks placeholder blocks, and a weighted spacer pushes the last block to the
 * bottom.
 */
package app.paywall

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.collections.StableList
import app.theme.LocalAppColors
import app.ui.skeleton
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeriodTabs(
    selectedIndex: Int,
    periods: StableList<PaywallPeriod>,
    onSelect: (PaywallPeriod) -> Unit,
) {
    val textMeasurer = rememberTextMeasurer()
    val style = MaterialTheme.typography.bodyMedium
    val density = LocalDensity.current
    // The labels are rebuilt on each recomposition, but the measurement below is keyed on their
    // contents, so it reruns only when a title, the style or the density changes.
    val labels = periods.map { periodTitle(it).uppercase(Locale.ROOT) }
    // Every tab is as wide as the widest label, so the labels are measured up front.
    val labelWidth = remember(labels, style, density) {
        with(density) {
            // The widths are measured in pixels and converted to dp through the current density.
            // maxOf throws when periods is empty, so at least one period has to be passed.
            labels.maxOf { textMeasurer.measure(it, style).size.width }.toDp()
        }
    }
    val spacing = 8.dp
    // Example: a widest label of 60dp gives 12 + 12 + 60 = 84dp for every tab.
    val tabWidth = 12.dp * 2 + labelWidth
    // Each slot is a tab plus half the spacing on each side. With 84dp tabs and three periods, the
    // row is (84 + 8) × 3 = 276dp. The row is given that exact width rather than being left to
    // fill the screen.
    val rowWidth = (tabWidth + spacing) * periods.size
    PrimaryScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = Modifier.width(rowWidth),
        containerColor = Color.Transparent,
        edgePadding = 0.dp,
        indicator = {
            PeriodIndicator(
                modifier = Modifier.padding(horizontal = spacing / 2),
                selectedIndex = selectedIndex,
            )
        },
        divider = {},
        tabs = {
            labels.forEachIndexed { index, label ->
                PeriodTab(
                    modifier = Modifier
                        .padding(horizontal = spacing / 2)
                        .width(tabWidth),
                    text = label,
                    selected = index == selectedIndex,
                    onClick = { onSelect(periods[index]) },
                )
            }
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabIndicatorScope.PeriodIndicator(
    modifier: Modifier,
    selectedIndex: Int,
) {
    // Drawn behind the tabs, following the selected one.
    Box(
        modifier = Modifier
            .zIndex(-1f)
            .tabIndicatorOffset(selectedIndex, matchContentSize = false)
            .then(modifier)
            .fillMaxHeight()
            .background(LocalAppColors.current.accent, CircleShape)
    )
}

@Composable
fun PeriodTab(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The selected tab stays transparent so the indicator shows through.
    val backgroundColor by animateColorAsState(
        if (selected) Color.Transparent else LocalAppColors.current.secondaryBackground
    )
    // Clipping comes before the background, so both the colour and the touch ripple stay inside
    // the circle shape. The selectable modifier with Role.Tab reports the selection to
    // accessibility services.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .selectable(
                selected = selected,
                enabled = true,
                role = Role.Tab,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = if (selected) Color.White else LocalAppColors.current.secondaryText,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun PaywallSkeleton() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Stands in for a full-width 44dp line at the top of the paywall.
        Box(
            modifier = Modifier
                .skeleton()
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(44.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .skeleton()
                .size(208.dp, 44.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Three pill-shaped blocks that match the height of the period tabs.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .skeleton(cornerRadius = 100.dp)
                        .size(90.dp, 32.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The card uses the same secondary background as unselected tabs, with an empty 160dp box
        // that gives it its height.
        Card(
            colors = CardDefaults.cardColors(
                containerColor = LocalAppColors.current.secondaryBackground
            ),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
            )
        }
        // The weight takes up all the leftover column height, which pins the final 64dp block to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .padding(16.dp)
                .skeleton(cornerRadius = 8.dp)
                .fillMaxWidth()
                .height(64.dp)
        )
    }
}
