/*
 * Renders a horizontally scrollable row of pill-shaped text tabs, each with an optional count, and
 * slides a rounded background behind the selected one. ButtonTabs turns each item into a private
 * ButtonTab and gives the row an indicator built by ButtonTabsIndicator. Selection state belongs
 * to the caller, which passes selectedTabIndex down and receives taps through onTabSelected. The
 * indicator remembers its own left and right edge animations across recompositions and restarts
 * them from the layout pass whenever the selected tab's bounds change.
 */
package com.evrilin.design.compose.component.buttontabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.LightColors
import kotlinx.coroutines.launch

/**
 * The row keeps no selection of its own, so nothing moves until the caller feeds the index from
 * onTabSelected back in. counters is called once per item on each composition, and a null function
 * or a result of zero or less shows no count.
 */
@Composable
fun ButtonTabs(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    onTabSelected: (index: Int) -> Unit,
    items: ImmutableList<ButtonTabVs>,
    counters: ((index: Int) -> Int)? = null,
) {
    SecondaryScrollableTabRowWithMinTabWidth(
        selectedTabIndex = selectedTabIndex,
        edgePadding = 0.dp,
        modifier = modifier
            .padding(vertical = 8.dp, horizontal = 0.dp),
        containerColor = EvriLinTheme.colorPalettes.neutral,
        contentColor = EvriLinTheme.colorPalettes.brandedBlue300,
        minTabWidth = 12.dp,
        indicator = { ButtonTabsIndicator(selectedTabIndex) },
        divider = {},
        tabs = {
            items.forEachIndexed { index, item ->
                ButtonTab(
                    modifier = Modifier,
                    isSelected = selectedTabIndex == index,
                    text = item.title,
                    counter = counters?.invoke(index),
                    dimmed = item.isDimmed,
                    onClick = { onTabSelected(index) },
                )
            }
        },
    )
}

/**
 * The selected tab is passed enabled = false, so tapping the current tab again does not call
 * onClick.
 */
@Composable
private fun ButtonTab(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    text: String,
    counter: Int?,
    dimmed: Boolean = false,
    onClick: () -> Unit,
) {
    // Opacity drops to 0.3 only for a dimmed tab that is not selected, so selecting a dimmed tab
    // fades it back to full opacity over 250 ms.
    val alpha = animateFloatAsState(
        if (!isSelected && dimmed) 0.3f else 1.0f,
        tween(250, easing = FastOutSlowInEasing)
    )

    Tab(
        modifier = modifier
            .alpha(alpha.value)
            .clip(RoundedCornerShape(16.dp)),
        selected = isSelected,
        onClick = onClick,
        enabled = !isSelected,
        selectedContentColor = EvriLinTheme.colorPalettes.brandedBlue300,
    ) {
        // The selected label uses the fixed LightColors.neutral because it sits on the blue pill,
        // while other labels use the theme's neutral500.
        val textColor = animateColorAsState(
            if (isSelected)
                LightColors.neutral
            else
                EvriLinTheme.colorPalettes.neutral500,
            tween(250, easing = FastOutSlowInEasing)
        )
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = textColor.value)) {
                    append(text.uppercase())
                }
                // Only positive counts are appended, so a count of 0 renders just the label while
                // 12 renders as "UNREAD 12".
                if (counter != null && counter > 0) {
                    val counterColor = animateColorAsState(
                        if (isSelected)
                            LightColors.brandedBlue200
                        else
                            EvriLinTheme.colorPalettes.neutral400,
                        tween(250, easing = FastOutSlowInEasing)
                    )
                    append(" ")
                    withStyle(SpanStyle(color = counterColor.value)) {
                        append(counter.toString())
                    }
                }
            },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            style = EvriLinTheme.typography.button
        )
    }
}

@Composable
fun TabIndicatorScope.ButtonTabsIndicator(selectedTabIndex: Int) {
    // Each edge is remembered as a nullable holder, where null means no layout pass has measured
    // the tabs yet.
    val leftX = remember { mutableStateOf<Animatable<Dp, AnimationVector1D>?>(null) }
    val rightX = remember { mutableStateOf<Animatable<Dp, AnimationVector1D>?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // This is the same 250 ms curve that the tab alpha and text colour use, so the pill and the
    // labels change together.
    val spec = tween<Dp>(250, easing = FastOutSlowInEasing)

    Box(
        modifier = Modifier
            .zIndex(-1f)
            .tabIndicatorLayout { measurable, constraints, tabPositions ->
                val targetLeft = tabPositions[selectedTabIndex].left
                val targetRight = tabPositions[selectedTabIndex].right

                // Both edges start at the first measured tab and then animate to the selected one
                val animatedIndicatorWidth =
                    if (leftX.value == null) {
                        // The first pass creates the Animatable already at the target, so the pill
                        // appears in place without sliding in.
                        leftX.value = Animatable(targetLeft, Dp.VectorConverter)
                        leftX.value
                    } else {
                        leftX.value
                    } as Animatable<Dp, *>

                val animatedIndicatorRight =
                    if (rightX.value == null) {
                        rightX.value = Animatable(targetRight, Dp.VectorConverter)
                        rightX.value
                    } else {
                        rightX.value
                    } as Animatable<Dp, *>

                // Comparing targetValue rather than the current value launches one animation per
                // new selection, so later layout passes during the slide do not restart it.
                if (animatedIndicatorWidth.targetValue != targetLeft) {
                    coroutineScope.launch {
                        animatedIndicatorWidth.animateTo(targetLeft, spec)
                    }
                }

                if (animatedIndicatorRight.targetValue != targetRight) {
                    coroutineScope.launch {
                        animatedIndicatorRight.animateTo(targetRight, spec)
                    }
                }

                val x = animatedIndicatorWidth.value.roundToPx()
                // The width is the live gap between the two edges, so the pill stretches
                // mid-slide. Moving from a tab at 0–80dp to one at 80–190dp, halfway gives left 40
                // and right 135, so the width is 95dp.
                val w = (animatedIndicatorRight.value - animatedIndicatorWidth.value).roundToPx()

                // Only the width is fixed at w pixels; the height keeps the incoming constraints,
                // which the following fillMaxHeight fills.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = w,
                        maxWidth = w
                    )
                )

                // The indicator takes the whole available area and places the pill x pixels from
                // the left at the top.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    placeable.place(x, 0)
                }
            }
            .fillMaxHeight()
            .background(
                EvriLinTheme.colorPalettes.brandedBlue300,
                RoundedCornerShape(16.dp)
            ),
    )
}

@Preview
@Composable
private fun ButtonTabsPreview() {
    EvriLinTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(EvriLinTheme.colorPalettes.neutral)
        ) {
            // The preview holds the selection in local state, so tapping a tab moves the
            // indicator.
            var selectedIndex by remember { mutableStateOf(0) }
            ButtonTabs(
                selectedTabIndex = selectedIndex,
                onTabSelected = { selectedIndex = it },
                items = ImmutableList(
                    listOf(
                        ButtonTabVs("All"),
                        ButtonTabVs("Unread"),
                        ButtonTabVs("Follow Ups"),
                    )
                ),
                counters = {
                    when (it) {
                        // Tab 0 returns zero and so shows no count, and 1342 is shown in full
                        // because ButtonTab appends counter.toString().
                        0 -> 0
                        1 -> 12
                        2 -> 1342
                        else -> 0
                    }
                },
            )
        }
    }
}
