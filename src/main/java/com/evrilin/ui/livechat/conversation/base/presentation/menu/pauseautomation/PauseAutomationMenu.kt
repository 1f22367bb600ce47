/*
 * Renders a vertical menu of six fixed pause durations and one resume entry, and turns each tap
 * into a callback to the caller. PauseAutomationMenu resolves the localized labels, then builds
 * one IntervalItem per duration. Each IntervalItem gets a lambda that passes the duration in
 * seconds together with the label it showed. ResumeAutomationItem forwards its tap with no
 * arguments. Both row composables share one layout: a clipped, rippling, clickable ListItem with a
 * tinted icon on the left and a styled title, and the only state either keeps is its remembered
 * interaction source.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.menu.pauseautomation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import java.util.concurrent.TimeUnit

/**
 * Durations reach onIntervalClick in seconds: 30 minutes gives 1800, 1 hour 3600, 3 hours 10800, 6
 * hours 21600, 12 hours 43200 and 1 day 86400. The displayed label goes along as the second
 * argument, so the caller receives the exact text the user tapped.
 */
@Composable
fun PauseAutomationMenu(onIntervalClick: (Long, String) -> Unit, onResumeAutomationClick: () -> Unit) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(EvriLinTheme.colorPalettes.neutral)
      .padding(horizontal = 0.dp, vertical = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Each label is resolved once here and reused both as the row text and as the callback
    // argument, so the two can never disagree; a locale change recomposes and updates both.
    val text30Minutes = stringResource(id = R.string.automation_30_min)
    val text1Hour = stringResource(id = R.string.automation_1_hour)
    val text3Hours = stringResource(id = R.string.automation_3_hours)
    val text6Hours = stringResource(id = R.string.automation_6_hours)
    val text12Hours = stringResource(id = R.string.automation_12_hours)
    // This 24-hours entry reads the one-day resource and reports DAYS.toSeconds(1), which is 86400
    // seconds, the same as 24 hours.
    val text24Hours = stringResource(id = R.string.automation_1_day)

    IntervalItem(
      text = text30Minutes,
      onClick = {
        onIntervalClick.invoke(TimeUnit.MINUTES.toSeconds(30), text30Minutes)
      }
    )
    IntervalItem(
      text = text1Hour,
      onClick = {
        onIntervalClick.invoke(TimeUnit.HOURS.toSeconds(1), text1Hour)
      }
    )
    IntervalItem(
      text = text3Hours,
      onClick = {
        onIntervalClick.invoke(TimeUnit.HOURS.toSeconds(3), text3Hours)
      }
    )
    IntervalItem(
      text = text6Hours,
      onClick = {
        onIntervalClick.invoke(TimeUnit.HOURS.toSeconds(6), text6Hours)
      }
    )
    IntervalItem(
      text = text12Hours,
      onClick = {
        onIntervalClick.invoke(TimeUnit.HOURS.toSeconds(12), text12Hours)
      }
    )
    IntervalItem(
      text = text24Hours,
      onClick = {
        onIntervalClick.invoke(TimeUnit.DAYS.toSeconds(1), text24Hours)
      }
    )

    // Separates the duration choices from the resume entry, with the same 8dp vertical spacing the
    // Column uses at its edges.
    Divider(
      modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
      color = EvriLinTheme.colorPalettes.neutral100
    )

    ResumeAutomationItem(
      onClick = onResumeAutomationClick
    )
  }
}

/**
 * The icon's contentDescription reuses the label, so accessibility services announce the duration
 * rather than the icon.
 */
@Composable
private fun IntervalItem(
  modifier: Modifier = Modifier,
  text: String,
  onClick: () -> Unit
) {
  // Kept across recompositions so each row holds one interaction source, and an in-progress press
  // ripple survives a redraw.
  val interactionSource = remember {
    MutableInteractionSource()
  }
  // clip comes before clickable, so the bounded ripple stays inside the 8dp rounded corners. The
  // icon box is 32dp with 4dp inner padding, leaving 24dp for the drawing, and 16dp of end padding
  // separates it from the title.
  ListItem(
    modifier =
    modifier
      .wrapContentHeight()
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = true),
        onClick = onClick
      ),
    contentLeft = { leftModifier ->
      Icon(
        painter = painterResource(id = com.evrilin.design.R.drawable.ic_time),
        contentDescription = text,
        modifier = leftModifier
          .padding(end = 16.dp)
          .size(32.dp)
          .padding(4.dp),
        tint = EvriLinTheme.colorPalettes.neutral400
      )
    },
    titleContent = {
      Text(
        text = text,
        modifier = it,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body1
      )
    }
  )
}

/**
 * Uses the same row layout as IntervalItem but with a play icon and a label it resolves itself.
 */
@Composable
private fun ResumeAutomationItem(
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  val text = stringResource(id = R.string.conversation_qa_resume_automation)
  val interactionSource = remember {
    MutableInteractionSource()
  }
  ListItem(
    modifier =
    modifier
      .wrapContentHeight()
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = true),
        onClick = onClick
      ),
    contentLeft = { leftModifier ->
      Icon(
        painter = painterResource(id = com.evrilin.design.R.drawable.ic_play),
        contentDescription = text,
        modifier = leftModifier
          .padding(end = 16.dp)
          .size(32.dp)
          .padding(4.dp),
        tint = EvriLinTheme.colorPalettes.neutral400
      )
    },
    titleContent = {
      Text(
        text = text,
        modifier = it,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body1
      )
    }
  )
}

/**
 * Wrapped in EvriLinTheme because the rows read colors and typography from it; both callbacks do
 * nothing.
 */
@Preview
@Composable
fun PauseAutomationMenuPreview() {
  EvriLinTheme {
    PauseAutomationMenu(
      onIntervalClick = { _, _ -> },
      onResumeAutomationClick = {}
    )
  }
}
