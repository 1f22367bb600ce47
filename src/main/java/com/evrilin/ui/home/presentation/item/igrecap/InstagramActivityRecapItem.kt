/*
 * Draws a rounded card that sums up IgActivityRecap statistics for a chosen time scope. It is
 * driven entirely by an IgActivityRecapVs and reports user choices through
 * IgActivityRecapCallbacks. IgActivityRecapItem stacks a title, a scope dropdown and one Value
 * block per category. Once real numbers exist it adds a total line and, optionally, a feedback
 * banner. Content shows placeholder blocks while state.data is ScopedData.Gathering, filled blocks
 * when it is ScopedData.Data, and nothing for any other variant. The only local state is whether
 * each popup is open; the selected scope is always read from the state, and large counts pass
 * through toTextCount before display.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.home.presentation.item.igrecap

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.contextmenu.ContextMenu
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ex.formatAsDayOfYear
import com.evrilin.ui.home.domain.HomeDataBo.IgActivityRecap
import com.evrilin.ui.home.domain.HomeDataBo.IgActivityRecap.ScopedData
import com.evrilin.ui.home.domain.HomeDataBo.IgActivityRecap.ScopedData.Data.Statistics
import com.evrilin.ui.home.presentation.item.igrecap.feedback.RecapFeedbackBanner

/**
 * Holds no state of its own, so everything on screen comes from the state passed in. The scope
 * menu and feedback banner only report through callbacks, and the card changes when the caller
 * supplies a new state.
 */
@Composable
fun IgActivityRecapItem(
    modifier: Modifier = Modifier,
    state: IgActivityRecapVs,
    callbacks: IgActivityRecapCallbacks,
) {
    // Modifier order matters here: clip comes before background so the fill follows the 12.dp
    // corners, the border is drawn on that same shape, and padding sits inside the border.
    // animateContentSize comes last, so a height change animates instead of jumping. That happens
    // when data switches from placeholder to real blocks or when the banner appears.
    Column(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(12.dp))
            .background(color = EvriLinTheme.colorPalettes.neutral)
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(start = 4.dp, top = 4.dp, end = 0.dp, bottom = 8.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
        )
        // The 20.dp startIndent lines the divider up with the 20.dp start padding used by the
        // header and subheader text.
        Divider(
            color = EvriLinTheme.colorPalettes.neutral200,
            startIndent = 20.dp
        )
        // Passes the scope from state and a bound reference to the callback; the dropdown itself
        // never remembers which scope was picked.
        SubHeader(
            modifier = Modifier.fillMaxWidth(),
            scope = state.timeScope,
            onTimeScopeSelected = callbacks::onIgActivityRecapTimeScopeSelected
        )
        // Called in every case; it emits blocks for Gathering and Data and nothing for other
        // variants of data.
        Content(vs = state)
        // The total line and banner need real numbers, so they are skipped while data is gathering
        // or in any other variant. The is check also smart-casts data so that all can be read on
        // the next line.
        if (state.data is ScopedData.Data) {
            TotalValue(statistics = state.data.all)
            // The banner additionally needs shouldAskForFeedback to be true, and it receives the
            // whole callbacks object rather than a single function.
            if (state.shouldAskForFeedback) {
                RecapFeedbackBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    callbacks = callbacks
                )
            }
        }
    }
}

/**
 * One title row; the weight makes the text take the full remaining width of the row.
 */
@Composable
private fun Header(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.home_tab_instagram_recap_title),
            textAlign = TextAlign.Start,
            style = EvriLinTheme.typography.h6,
            color = EvriLinTheme.colorPalettes.neutral500
        )
    }
}

@Composable
private fun SubHeader(
    modifier: Modifier = Modifier,
    scope: IgActivityRecap.TimeScope,
    onTimeScopeSelected: (IgActivityRecap.TimeScope) -> Unit,
) {
    // Open or closed flag of the scope menu, kept across recompositions but reset whenever
    // SubHeader leaves composition.
    val expanded = remember { mutableStateOf(false) }
    // The when is exhaustive over the two TimeScope values, so adding a value requires a new label
    // here and a new menu item below.
    val selectedItemText = when (scope) {
        IgActivityRecap.TimeScope.ONE_DAY -> stringResource(R.string.home_tab_instagram_recap_1_day)
        IgActivityRecap.TimeScope.SEVEN_DAYS -> stringResource(R.string.home_tab_instagram_recap_7_days)
    }
    Row(
        modifier = modifier.padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.home_tab_instagram_recap_interactions_title),
            style = EvriLinTheme.typography.subtitle1,
            color = EvriLinTheme.colorPalettes.neutral500
        )
        Spacer(Modifier.width(32.dp))
        // The Box anchors the ContextMenu popup to where the button sits.
        Box(contentAlignment = Alignment.TopStart) {
            // Tapping only opens the menu; the label keeps showing the scope that came from state
            // until the caller changes it.
            DropDownButton(
                modifier = Modifier.wrapContentSize(),
                text = selectedItemText,
                onClick = { expanded.value = true },
                color = EvriLinTheme.colorPalettes.brandedBlue300
            )
            ContextMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                // Each item reports its scope first and then closes the menu; picking the scope
                // that is already selected still fires the callback.
                DropdownMenuItem(
                    onClick = {
                        onTimeScopeSelected(IgActivityRecap.TimeScope.ONE_DAY)
                        expanded.value = false
                    }
                ) {
                    Text(stringResource(R.string.home_tab_instagram_recap_1_day))
                }
                DropdownMenuItem(
                    onClick = {
                        onTimeScopeSelected(IgActivityRecap.TimeScope.SEVEN_DAYS)
                        expanded.value = false
                    }
                ) {
                    Text(stringResource(R.string.home_tab_instagram_recap_7_days))
                }
            }
        }
    }
}

/**
 * Label with a down arrow in one colour. heightIn(min = 48.dp) keeps the tap target tall even
 * though the content is smaller. clickable is applied before padding, so the 12.dp padding counts
 * as part of the tappable area.
 */
@Composable
private fun DropDownButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // An unbounded ripple spreads as a circle instead of being clipped to the row.
    val ripple = rememberRipple(bounded = false, color = color)
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClick,
            )
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.wrapContentWidth(),
            text = text,
            style = EvriLinTheme.typography.body2,
            color = color
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Decorative arrow with no content description; the 4.dp padding inside the 24.dp size
        // leaves a 16.dp glyph.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .size(size = 24.dp)
                .padding(all = 4.dp),
            tint = color
        )
    }
}

/**
 * An extension on ColumnScope, so the blocks it emits land directly in the card's column. Both
 * branches emit the same four categories in the same order, so the layout keeps its shape when
 * data becomes ready.
 */
@Composable
private fun ColumnScope.Content(vs: IgActivityRecapVs) {
    when (vs.data) {
        is ScopedData.Gathering -> {
            val dataReadinessDate = vs.data.readinessDate
            // A null readinessDate selects the one-day gathering message. A date selects the
            // seven-day message, with the date formatted by formatAsDayOfYear as its argument.
            val text = if (dataReadinessDate == null) {
                stringResource(
                    R.string.home_tab_instagram_recap_gathering_1_day
                )
            } else {
                stringResource(
                    R.string.home_tab_instagram_recap_gathering_7_days,
                    dataReadinessDate.formatAsDayOfYear()
                )
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 16.dp),
                text = text,
                textAlign = TextAlign.Start,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1
            )
            // No statistics are passed, so each block shows the placeholder value and zero for the
            // automated count and percentage.
            Value(title = stringResource(R.string.home_tab_instagram_recap_comments))
            Value(title = stringResource(R.string.home_tab_instagram_recap_story_replies))
            Value(title = stringResource(R.string.home_tab_instagram_recap_story_mentions))
            // Only the direct messages block carries a tooltip, in both branches.
            Value(
                title = stringResource(R.string.home_tab_instagram_recap_direct_messages),
                tooltip = stringResource(R.string.home_tab_instagram_recap_direct_messages_tooltip)
            )
        }

        is ScopedData.Data -> {
            Value(
                title = stringResource(R.string.home_tab_instagram_recap_comments),
                statistics = vs.data.comments
            )
            Value(
                title = stringResource(R.string.home_tab_instagram_recap_story_replies),
                statistics = vs.data.storyReplies
            )
            Value(
                title = stringResource(R.string.home_tab_instagram_recap_story_mentions),
                statistics = vs.data.storyMentions
            )
            Value(
                title = stringResource(R.string.home_tab_instagram_recap_direct_messages),
                statistics = vs.data.directMessages,
                tooltip = stringResource(R.string.home_tab_instagram_recap_direct_messages_tooltip)
            )
        }

        else -> {}
    }
}

/**
 * One category block: a title with an optional tooltip icon, a large total, then the automated
 * count and percentage. A null statistics means numbers are not available yet.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Value(
    modifier: Modifier = Modifier,
    title: String,
    tooltip: String? = null,
    statistics: Statistics? = null,
) {
    Column(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.heightIn(min = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .wrapContentWidth(),
                text = title,
                style = EvriLinTheme.typography.body2,
                color = EvriLinTheme.colorPalettes.neutral500
            )
            // An empty tooltip is treated like a missing one, so neither the icon nor the popup is
            // shown.
            if (!tooltip.isNullOrEmpty()) {
                // Remembered inside the if, so this open flag is lost whenever the tooltip goes
                // from present to absent.
                val expanded = remember { mutableStateOf(false) }
                Box(contentAlignment = Alignment.TopStart) {
                    // PopupProperties here ask for a focusable popup of the platform default
                    // width. It closes only through onDismissRequest, since nothing inside it
                    // resets the flag.
                    ContextMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        properties = PopupProperties(
                            focusable = true,
                            usePlatformDefaultWidth = true
                        )
                    ) {
                        // The tooltip text draws its own rounded background, with the padding
                        // applied inside that background.
                        Text(
                            modifier = Modifier
                                .background(
                                    color = EvriLinTheme.colorPalettes.neutral,
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(12.dp),
                            text = tooltip,
                            style = EvriLinTheme.typography.body2,
                            color = EvriLinTheme.colorPalettes.neutral500
                        )
                    }
                    val tooltipInteractionSource = remember { MutableInteractionSource() }
                    Icon(
                        painter = painterResource(id = DesignR.drawable.ic_question),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(2.dp)
                            .clickable(
                                interactionSource = tooltipInteractionSource,
                                indication = rememberRipple(
                                    bounded = false,
                                    color = EvriLinTheme.colorPalettes.brandedBlue300
                                ),
                                onClick = { expanded.value = true }
                            ),
                        tint = EvriLinTheme.colorPalettes.brandedBlue300,
                    )
                }
            }
        }
        // With numbers, the total is shown large in h4 after toTextCount. Without them, a grey
        // placeholder string at 24.sp fills the same slot.
        if (statistics != null) {
            Text(
                modifier = Modifier.padding(vertical = 2.dp),
                text = statistics.total.toTextCount(),
                style = EvriLinTheme.typography.h4,
                color = EvriLinTheme.colorPalettes.neutral500
            )
        } else {
            Text(
                text = stringResource(R.string.home_tab_instagram_recap_value_placeholder),
                style = EvriLinTheme.typography.body1,
                color = EvriLinTheme.colorPalettes.neutral300,
                fontSize = 24.sp
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Falls back to "0" and 0 when statistics is null, so the automated line still renders
            // while data is gathering.
            Text(
                text = stringResource(
                    R.string.home_tab_instagram_recap_count_automated,
                    statistics?.auto?.toTextCount() ?: "0"
                ),
                textAlign = TextAlign.Start,
                style = EvriLinTheme.typography.body1,
                color = EvriLinTheme.colorPalettes.neutral500
            )
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                text = stringResource(
                    R.string.home_tab_instagram_recap_percentage_automated,
                    statistics?.percent ?: 0
                ),
                textAlign = TextAlign.Start,
                style = EvriLinTheme.typography.body1,
                color = EvriLinTheme.colorPalettes.neutral300
            )
        }
    }
}

/**
 * A divider, then one summary sentence built from the combined statistics: total and automated
 * counts shortened by toTextCount, plus the percent as it is.
 */
@Composable
private fun ColumnScope.TotalValue(statistics: Statistics) {
    Divider(
        modifier = Modifier.padding(horizontal = 20.dp),
        color = EvriLinTheme.colorPalettes.neutral200
    )
    val text = stringResource(
        R.string.home_tab_instagram_recap_value_total,
        statistics.total.toTextCount(),
        statistics.auto.toTextCount(),
        statistics.percent
    )
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        text = text,
        textAlign = TextAlign.Start,
        style = EvriLinTheme.typography.body1,
        color = EvriLinTheme.colorPalettes.neutral500
    )
}

// Counts from 10K and from 1M up are shortened with a K or M suffix, truncated to one decimal.
private fun Long.toTextCount(): String {
    // Integer division drops digits before the float division, so values are cut rather than
    // rounded. For example, 1_999_999 / 100_000 = 19, then / 10.0f = 1.9, giving "1.9M". 61_328 /
    // 100 = 613, then / 10.0f = 61.3, giving "61.3K". Anything below 10_000, such as 6_200, is
    // returned as the plain number, and so is any negative value.
    return when {
        // 1_000_000 gives 10 / 10.0f = 1.0, which formatAsString prints without decimals, so the
        // result is "1M".
        this >= 1_000_000 -> "${(this / 100_000 / 10.0f).formatAsString()}M"
        // Only 10_000 to 999_999 reach here, since larger values take the M branch; 999_999 / 100
        // = 9_999, giving "999.9K".
        this >= 10_000 -> "${(this / 100 / 10.0f).formatAsString()}K"
        else -> toString()
    }
}

/**
 * Whole values print with no decimals and all others with one. String.format uses the default
 * locale, so the decimal separator may be a comma.
 */
private fun Float.formatAsString(): String {
    return if (this % 1 == 0.0f) "%.0f".format(this) else "%.1f".format(this)
}

/**
 * Preview with ready data, the seven-day scope and the feedback banner switched on.
 * IgActivityRecapCallbacks.Empty is passed, so taps on the menu or banner do nothing here.
 */
@Preview
@Composable
fun HomeInstagramRecapItemPreview() {
    // The theme wrapper is required because every part of the card reads its colours and
    // typography from EvriLinTheme.
    EvriLinTheme {
        IgActivityRecapItem(
            modifier = Modifier.padding(16.dp),
            state = IgActivityRecapVs(
                data = ScopedData.Data(
                    comments = Statistics(100, 54),
                    storyReplies = Statistics(6_200, 81),
                    storyMentions = Statistics(1_100_432, 32),
                    directMessages = Statistics(61_328, 100),
                    all = Statistics(1_167_761, 63),
                ),
                timeScope = IgActivityRecap.TimeScope.SEVEN_DAYS,
                shouldAskForFeedback = true
            ),
            callbacks = IgActivityRecapCallbacks.Empty
        )
    }
}
