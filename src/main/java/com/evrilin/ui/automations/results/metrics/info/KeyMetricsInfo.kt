/*
 * Shows a scrolling info page about key metrics. A heading sits in the scaffold's top bar, and
 * below it come an image and then pairs of titles and descriptions read from string resources. The
 * two private helpers fix style and spacing so every pair looks the same: 24 dp above each title
 * and 4 dp between a title and its description.
 */
package com.evrilin.ui.automations.results.metrics.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * What the key metrics of a comment automation mean: the picture, a description, then the sends,
 * clicks and emails metrics, each a title with its description, top to bottom.
 */
@Composable
fun KeyMetricsInfo() {
    // Placing the heading in topBar keeps it outside the scrolling column, so it does not scroll
    // with the content.
    TransparentScaffold(
        topBar = {
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                text = stringResource(R.string.cgt_automation_key_metrics_info_title),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.h6,
            )
        }
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 38.dp)
                .padding(paddings),
        ) {
            // The column's paddings follow verticalScroll, so they lie inside the scrolled content
            // and scroll away with it. The 16 dp top and the scaffold's top padding add up above
            // the image. The image has no content description, so accessibility services treat it
            // as decorative.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.img_cgt_automation_key_metrics_info),
                contentDescription = null,
            )
            // The first description overrides top to 24 dp because it follows the image rather
            // than a title. Every later one keeps the default 4 dp under its title.
            InfoDescription(stringResource(R.string.cgt_automation_key_metrics_info_description), top = 24.dp)
            InfoTitle(stringResource(R.string.cgt_automation_key_metrics_info_sends_title))
            InfoDescription(stringResource(R.string.cgt_automation_key_metrics_info_sends_description))
            InfoTitle(stringResource(R.string.cgt_automation_key_metrics_info_click_title))
            InfoDescription(stringResource(R.string.cgt_automation_key_metrics_info_click_description))
            InfoTitle(stringResource(R.string.cgt_automation_key_metrics_info_emails_title))
            InfoDescription(stringResource(R.string.cgt_automation_key_metrics_info_emails_description))
        }
    }
}

@Composable
private fun InfoTitle(text: String) {
    Text(
        modifier = Modifier.padding(top = 24.dp),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.subtitle1,
    )
}

@Composable
private fun InfoDescription(text: String, top: Dp = 4.dp) {
    Text(
        modifier = Modifier.padding(top = top),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.body2,
    )
}
