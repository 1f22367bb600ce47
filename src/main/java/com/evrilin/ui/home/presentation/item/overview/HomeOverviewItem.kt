/*
 * Renders the home tab's overview card in Compose, picking between an empty state and a content
 * card. The choice rests only on whether the state's channel icon list is empty. The empty state
 * shows a centered message and a large primary button that calls the caller's connect callback.
 * The content card stacks a header, a 1dp divider, a connected-channels row with an icon stack and
 * an active-flow-count row. The caller's modifier reaches only the outer Column of whichever
 * branch renders; inner rows build their own modifiers.
 */
package com.evrilin.ui.home.presentation.item.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.IconStack
import com.evrilin.design.compose.component.groupheader.GroupHeaderItem
import com.evrilin.design.compose.component.groupheader.GroupHeaderItemVs
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.Variant
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.ImageValue

@Composable
fun HomeOverviewItem(
    modifier: Modifier = Modifier,
    state: HomeOverviewItemVs,
    onConnectNewChannelClick: () -> Unit,
) {
    // Only channelIcons decides the branch, so a state with a non-empty flowCountText but no icons
    // still shows the empty state.
    if (state.channelIcons.isEmpty()) {
        OverviewEmpty(
            modifier, onConnectNewChannelClick
        )
    } else {
        // The connect callback is not passed here, so the content card offers no click action.
        OverviewContent(
            modifier, state
        )
    }
}

@Composable
private fun OverviewEmpty(
    modifier: Modifier = Modifier,
    onConnectNewChannelClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.home_tab_overview_empty_title),
            color = EvriLinTheme.colorPalettes.neutral400,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.body2
        )

        // Fixed 24dp gap between the message and the button; the Column's Arrangement.Top keeps
        // both packed at the top.
        Spacer(modifier = Modifier.height(24.dp))

        // The variant is built on every recomposition from the blue palette's primary style.
        val variant: Variant = VariantDefaults(ColorSchemePalette.Blue()).Primary()
        TextButton2(
            text = stringResource(id = R.string.home_tab_overview_empty_button_title),
            state = TextButtonState.Enabled,
            variant = variant,
            size = Size.LARGE,
            onClick = onConnectNewChannelClick
        )
    }
}

@Composable
private fun OverviewContent(
    modifier: Modifier = Modifier,
    state: HomeOverviewItemVs
) {
    // clip comes before border so the children are clipped to the same 12dp rounded shape the
    // border outlines. Padding comes after border, so the spacing sits inside the outline. There
    // is no end padding here; each row adds its own 4dp end padding to match the 4dp start.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(start = 4.dp, top = 4.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A fresh Modifier is used rather than the caller's, which already sized and framed the
        // outer Column.
        OverviewHeaderItem(modifier = Modifier.padding(end = 4.dp))
        // Order matters: the 12dp start padding is applied before background, so only the inset
        // part is coloured and the divider begins 12dp in while keeping a total height of 1dp.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(start = 12.dp)
                .background(EvriLinTheme.colorPalettes.neutral200)
        )
        ConnectedChannelsItem(
            modifier = Modifier.padding(end = 4.dp),
            icons = state.channelIcons
        )
        ActiveFlowCountItem(
            modifier = Modifier.padding(end = 4.dp),
            flowCount = state.flowCountText
        )
    }
}

@Composable
private fun OverviewHeaderItem(
    modifier: Modifier = Modifier
) {
    GroupHeaderItem(
        modifier = modifier,
        vs = GroupHeaderItemVs(
            title = R.string.home_tab_overview_label.toTextValueResource()
        )
    )
}

@Composable
private fun ConnectedChannelsItem(
    modifier: Modifier = Modifier,
    icons: ImmutableList<ImageValue.Resource>,
) {
    // ListItem hands the trailing slot a Modifier as it, which is forwarded unchanged to
    // IconStack.
    ListItem(
        modifier = modifier,
        headline = R.string.home_tab_overview_connected_channels_title.toTextValueResource(),
        trailing = {
            IconStack(
                modifier = it,
                icons = icons
            )
        }
    )
}

@Composable
private fun ActiveFlowCountItem(
    modifier: Modifier = Modifier,
    flowCount: TextValue2,
) {
    // The Context is read here, in composable scope, because getString needs one to resolve the
    // TextValue2 into the displayed count.
    val context = LocalContext.current
    ListItem(
        modifier = modifier,
        headline = R.string.home_tab_overview_active_flows_title.toTextValueResource(),
        trailing = {
            Text(
                text = flowCount.getString(context),
                modifier = it,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.subtitle1,
            )
        }
    )
}

@Composable
@Preview
fun HomeOverviewItemPreview() {
    EvriLinTheme(false) {

    }
}
