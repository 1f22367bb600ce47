/*
 * Shows a vertical menu of six fixed pause durations and a resume entry, and reports each tap
 * through PauseAutomationMenuCallbacks. PauseAutomationMenu resolves each row's label, converts
 * its duration to seconds with TimeUnit, and passes both values to the callback. IntervalItem and
 * ResumeAutomationItem draw the same full-width, rounded, rippled ListItem row. They differ only
 * in the icon and in where the label comes from. Nothing is stored here, and every effect of a tap
 * happens in the callbacks.
 */
package com.evrilin.ui.livechat.conversation.menu.pauseautomation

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
import androidx.compose.material3.ripple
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
 * Rows appear in a fixed order from the shortest pause to the longest, then a divider, then
 * resume; what a pause actually does is left to the callbacks.
 */
@Composable
internal fun PauseAutomationMenu(
    callbacks: PauseAutomationMenuCallbacks,
) {
    // The column fills the width on the neutral background, with 8dp above the first row and below
    // the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each label is resolved once and used both as the row text and as the callback's second
        // argument, so the receiver gets exactly the string the user saw.
        val min30Text = stringResource(id = R.string.automation_30_min)
        // TimeUnit.MINUTES.toSeconds(30) yields 1800, so this row reports (1800, min30Text).
        IntervalItem(text = min30Text) { callbacks.onPauseIntervalClick(TimeUnit.MINUTES.toSeconds(30), min30Text) }

        val hour1Text = stringResource(id = R.string.automation_1_hour)
        IntervalItem(text = hour1Text) { callbacks.onPauseIntervalClick(TimeUnit.HOURS.toSeconds(1), hour1Text) }

        val hours3Text = stringResource(id = R.string.automation_3_hours)
        IntervalItem(text = hours3Text) { callbacks.onPauseIntervalClick(TimeUnit.HOURS.toSeconds(3), hours3Text) }

        val hours6Text = stringResource(id = R.string.automation_6_hours)
        IntervalItem(text = hours6Text) { callbacks.onPauseIntervalClick(TimeUnit.HOURS.toSeconds(6), hours6Text) }

        val hours12Text = stringResource(id = R.string.automation_12_hours)
        IntervalItem(text = hours12Text) { callbacks.onPauseIntervalClick(TimeUnit.HOURS.toSeconds(12), hours12Text) }

        val day1Text = stringResource(id = R.string.automation_1_day)
        // DAYS.toSeconds(1) yields 86400, the longest choice; the 12-hour row above reports 43200.
        IntervalItem(text = day1Text) { callbacks.onPauseIntervalClick(TimeUnit.DAYS.toSeconds(1), day1Text) }

        // The divider separates the pause choices from resume, with 8dp of space above and below
        // it.
        Divider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = EvriLinTheme.colorPalettes.neutral100,
        )

        // Resume carries no duration or label; only the no-argument callback fires.
        ResumeAutomationItem {
            callbacks.onResumeAutomationClick()
        }
    }
}

/**
 * Renders one pause choice; the whole full-width row is the tap target.
 */
@Composable
private fun IntervalItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // clip comes before clickable, so the ripple stays inside the 8dp rounded corners. On the
    // icon, padding(end = 16) before size(32) leaves a 16dp gap to the title, and the inner
    // padding(4) draws the glyph in 24dp of the 32dp box. The label also serves as the icon's
    // contentDescription.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple()) {
                // remember keeps one MutableInteractionSource across recompositions, so press
                // state is not reset while a ripple is in progress.
                onClick()
            },
        titleContent = { titleModifier ->
            Text(
                modifier = titleModifier,
                text = text,
                style = EvriLinTheme.typography.body1,
                color = EvriLinTheme.colorPalettes.neutral500,
            )
        },
        contentLeft = { leadingModifier ->
            Icon(
                modifier = leadingModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                painter = painterResource(id = DesignR.drawable.ic_time),
                contentDescription = text,
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
    )
}

/**
 * Uses the same layout as IntervalItem with the play icon, but resolves its own label instead of
 * taking one, and gives onClick no arguments.
 */
@Composable
private fun ResumeAutomationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val text = stringResource(id = R.string.conversation_qa_resume_automation)
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple()) {
                onClick()
            },
        titleContent = { titleModifier ->
            Text(
                modifier = titleModifier,
                text = text,
                style = EvriLinTheme.typography.body1,
                color = EvriLinTheme.colorPalettes.neutral500,
            )
        },
        contentLeft = { leadingModifier ->
            Icon(
                modifier = leadingModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                painter = painterResource(id = DesignR.drawable.ic_play),
                contentDescription = text,
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
    )
}

@Preview
@Composable
fun PauseAutomationMenuPreview() {
    // Colors and typography come from EvriLinTheme, so the preview must be wrapped in it; the
    // callbacks do nothing.
    EvriLinTheme {
        PauseAutomationMenu(
            callbacks = object : PauseAutomationMenuCallbacks {
                // Empty overrides satisfy the interface, so taps in the preview have no effect.
                override fun onPauseIntervalClick(seconds: Long, text: String) {}
                override fun onResumeAutomationClick() {}
            },
        )
    }
}
