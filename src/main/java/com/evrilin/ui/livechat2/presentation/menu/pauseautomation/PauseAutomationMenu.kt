/*
 * Builds a pause-automation menu as one Compose column: six fixed interval rows, a divider, then a
 * row to resume automation. Each interval row turns its duration into seconds with TimeUnit. It
 * passes both that number and the same localized label to onIntervalClick, so the caller gets a
 * value to act on and text to show. The resume row passes its tap straight to
 * onResumeAutomationClick. The two private row composables share one look: a rounded,
 * ripple-clickable ListItem with a tinted 32dp icon on the left and a body-styled title. Nothing
 * is stored here, and every result leaves through the two callbacks.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.menu.pauseautomation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import java.util.concurrent.TimeUnit

/**
 * Both callbacks are invoked only from user clicks, never during composition, so the caller
 * decides what pausing or resuming actually does.
 */
@Composable
fun PauseAutomationMenu(
    onIntervalClick: (intervalSeconds: Long, intervalText: String) -> Unit,
    onResumeAutomationClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = EvriLinTheme.colorPalettes.neutral)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Labels are read once up front because stringResource only works during composition, and
        // the click lambdas run later outside it; capturing them lets each lambda hand back
        // exactly the text its row displays.
        val text30min = stringResource(R.string.automation_30_min)
        val text1hour = stringResource(R.string.automation_1_hour)
        val text3hours = stringResource(R.string.automation_3_hours)
        val text6hours = stringResource(R.string.automation_6_hours)
        val text12hours = stringResource(R.string.automation_12_hours)
        val text1day = stringResource(R.string.automation_1_day)
        // The seconds come from TimeUnit, so this row yields 30 × 60 = 1800; the rows below yield
        // 3600, 10800, 21600, 43200 and 86400 seconds.
        IntervalItem(
            text = text30min,
            onClick = {
                val interval = TimeUnit.MINUTES.toSeconds(30)
                onIntervalClick(interval, text30min)
            }
        )
        IntervalItem(
            text = text1hour,
            onClick = {
                val interval = TimeUnit.HOURS.toSeconds(1)
                onIntervalClick(interval, text1hour)
            }
        )
        IntervalItem(
            text = text3hours,
            onClick = {
                val interval = TimeUnit.HOURS.toSeconds(3)
                onIntervalClick(interval, text3hours)
            }
        )
        IntervalItem(
            text = text6hours,
            onClick = {
                val interval = TimeUnit.HOURS.toSeconds(6)
                onIntervalClick(interval, text6hours)
            }
        )
        IntervalItem(
            text = text12hours,
            onClick = {
                val interval = TimeUnit.HOURS.toSeconds(12)
                onIntervalClick(interval, text12hours)
            }
        )
        IntervalItem(
            text = text1day,
            onClick = {
                val interval = TimeUnit.DAYS.toSeconds(1)
                onIntervalClick(interval, text1day)
            }
        )
        // The vertical padding leaves 8dp above and below the line, which sets the resume row
        // apart from the interval choices.
        Divider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = EvriLinTheme.colorPalettes.neutral100,
        )
        ResumeAutomationItem(
            onClick = onResumeAutomationClick
        )
    }
}

/**
 * The caller's modifier comes first in the chain, so anything it adds is applied before the
 * sizing, clipping and click handling below.
 */
@Composable
private fun IntervalItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The clip comes before clickable, so the ripple stays inside the 8dp rounded corners. In the
    // icon, the end padding is outside the 32dp size and the 4dp padding is inside it: the glyph
    // is drawn at 24dp, with a 16dp gap before the title.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = onClick
            ),
        contentLeft = {
            Icon(
                painter = painterResource(id = R.drawable.ic_qa_clock),
                contentDescription = text,
                modifier = it
                    .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = {
            Text(
                text = text,
                modifier = it,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        }
    )
}

/**
 * Uses the same row layout as IntervalItem, but with a play icon from the design module's
 * resources and a fixed label instead of a text parameter.
 */
@Composable
private fun ResumeAutomationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // One string serves as both the visible title and the icon's contentDescription, so screen
    // readers hear the same words the row shows.
    val resumeAutomationText = stringResource(R.string.conversation_qa_resume_automation)

    // The remembered interaction source keeps the same press state across recompositions of this
    // row.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = onClick
            ),
        contentLeft = {
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_play),
                contentDescription = resumeAutomationText,
                modifier = it
                    .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = {
            Text(
                text = resumeAutomationText,
                modifier = it,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        }
    )
}

/**
 * Wrapping the menu in EvriLinTheme lets the EvriLinTheme.colorPalettes and typography lookups
 * resolve when the preview renders.
 */
@Preview
@Composable
fun PauseAutomationMenuPreview() = EvriLinTheme {
    // The no-op lambdas only satisfy the required parameters, so taps in the preview do nothing.
    PauseAutomationMenu(
        onIntervalClick = { _, _ -> },
        onResumeAutomationClick = {}
    )
}
