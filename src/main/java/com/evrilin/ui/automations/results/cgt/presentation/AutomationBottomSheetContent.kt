/*
 * Builds the content of an automation preview bottom sheet: a status header, a go-live switch row
 * with a caption under it, then the shared key metrics block. All state comes in as parameters,
 * and every user action is forwarded to the one callbacks object, so the composables here hold no
 * state of their own. The go-live toggle goes to onGoLiveSwitchChecked. The metrics section
 * receives the same object, viewed as AutomationKeyMetricsCallbacks.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.groupheader.GroupHeader
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.results.common.presentation.ui.AutomationKeyMetrics
import com.evrilin.ui.automations.results.common.presentation.ui.AutomationKeyMetricsCallbacks
import com.evrilin.ui.automations.results.common.presentation.ui.component.banner.BannerType
import com.evrilin.ui.automations.results.metrics.common.presentation.AutomationMetricsVs

/**
 * Extension on ColumnScope, so it can only be called inside a Column, such as a sheet's content
 * slot. isChecked and isEnabled drive the switch; metrics, banners and isKeyMetricsEnabled pass
 * straight through to AutomationKeyMetrics.
 */
@Composable
fun ColumnScope.AutomationBottomSheetContent(
    isChecked: Boolean,
    isEnabled: Boolean,
    metrics: ContentBo<AutomationMetricsVs>,
    banners: ImmutableList<BannerType>,
    isKeyMetricsEnabled: Boolean,
    callbacks: AutomationBottomSheetCallbacks,
) {
    // verticalScroll lets the content scroll when it is taller than the sheet. animateContentSize
    // animates height changes, for example when banners or the metrics content change.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .animateContentSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        StatusHeader()

        GoLiveSwitch(
            modifier = Modifier.padding(horizontal = 16.dp),
            isChecked = isChecked,
            isEnabled = isEnabled,
            onCheckedChange = callbacks::onGoLiveSwitchChecked
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(com.evrilin.R.string.cgt_automation_preview_go_live_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.caption
        )

        Spacer(Modifier.height(8.dp))

        // The explicit cast requires the object passed as callbacks to also implement
        // AutomationKeyMetricsCallbacks; otherwise Kotlin throws ClassCastException when this line
        // runs.
        AutomationKeyMetrics(
            metrics,
            banners,
            isKeyMetricsEnabled,
            callbacks as AutomationKeyMetricsCallbacks
        )
    }
}

@Composable
private fun StatusHeader() {
    GroupHeader(
        modifier = Modifier.padding(16.dp),
        title = stringResource(com.evrilin.R.string.automation_stats_status_title)
    )
}

/**
 * Stateless: the switch shows only isChecked, so a toggle has no visible effect until the caller
 * passes back a new value.
 */
@Composable
private fun GoLiveSwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The caller's modifier comes before insular, so its 16dp horizontal padding sits outside the
    // neutral100 background, while the trailing 16dp padding is inside it.
    Row(
        modifier = modifier
            .insular(
                backgroundColor = EvriLinTheme.colorPalettes.neutral100,
                cornerRadius = 0.dp
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width the switch does not take, which pushes the switch
        // to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(com.evrilin.R.string.cgt_automation_preview_go_live_switch_title),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1
        )

        Switch(
            modifier = Modifier.size(24.dp),
            checked = isChecked,
            enabled = isEnabled,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Draws a drag-handle bar centred horizontally at the bottom of a full-width 12dp strip.
 */
@Composable
fun BottomSheetHandle() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 2dp corner radius is half the 4dp height, so the 40×4dp bar gets fully rounded ends.
        Box(
            Modifier
                .size(40.dp, 4.dp)
                .background(
                    color = EvriLinTheme.colorPalettes.neutral200,
                    shape = RoundedCornerShape(2.dp)
                )
                .align(Alignment.BottomCenter)
        )
    }
}
