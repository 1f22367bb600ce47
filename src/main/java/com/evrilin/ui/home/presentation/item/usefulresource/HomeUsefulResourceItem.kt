/*
 * Renders one useful-resource row on the home tab as a clickable list item. The state's resource
 * type selects the icon and the title and description strings. The state's isNew flag adds a "new"
 * lozenge on the right. A tap passes the state's type and payload to onClick, so the caller
 * decides what to open. The preview shows one row for each type inside the app theme.
 */
package com.evrilin.ui.home.presentation.item.usefulresource

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.home.domain.HomeDataBo

@Composable
fun HomeUsefulResourceItem(
    modifier: Modifier = Modifier,
    state: HomeUsefulResourceItemVs,
    onClick: (HomeDataBo.UsefulResource.Type, String) -> Unit
) {
    // The type is taken from the current state on each composition
    val type = remember(state.type) { state.type }
    // Each of these three values is assigned exactly once in the when below. Because every branch
    // must assign all three, Kotlin requires the when to cover every Type, so adding a Type breaks
    // compilation until it gets a branch here.
    @DrawableRes val icon: Int
    @StringRes val title: Int
    @StringRes val description: Int
    when (type) {
        HomeDataBo.UsefulResource.Type.EVRILIN_BOT -> {
            icon = DesignR.drawable.ic_bot
            title = R.string.home_tab_useful_resources_evrilin_bot_title
            description = R.string.home_tab_useful_resources_evrilin_bot_description
        }
        HomeDataBo.UsefulResource.Type.HELP_CENTER -> {
            icon = DesignR.drawable.ic_help
            title = R.string.home_tab_useful_resources_helper_title
            description = R.string.home_tab_useful_resources_helper_description
        }
        HomeDataBo.UsefulResource.Type.COMMUNITY -> {
            icon = DesignR.drawable.ic_community
            title = R.string.home_tab_useful_resources_community_title
            description = R.string.home_tab_useful_resources_community_description
        }
        // The mapping does not always follow the type's name: HELP_CENTER uses the helper strings,
        // and MESSENGER_MARKETING_EXPERTS uses the agency strings with the template text-media
        // icon.
        HomeDataBo.UsefulResource.Type.MESSENGER_MARKETING_EXPERTS -> {
            icon = DesignR.drawable.ic_template_text_media
            title = R.string.home_tab_useful_resources_agency_title
            description = R.string.home_tab_useful_resources_agency_description
        }
    }
    // The bounded ripple keeps the press highlight inside the row. The click lambda is remembered
    // with state and onClick as keys, so it is rebuilt only when one of them changes; for example,
    // a HELP_CENTER row calls onClick(HELP_CENTER, payload). contentLeft uses the modifier that
    // ListItem passes in, which shadows the outer parameter. contentRight is null unless
    // state.isNew is true.
    ListItem(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = remember(state, onClick) { { onClick(state.type, state.payload) } }
        ),
        title = title.toTextValueResource(),
        subtitle = description.toTextValueResource(),
        contentLeft = { modifier ->
            Icon(
                modifier = modifier.size(24.dp),
                painter = painterResource(id = icon),
                tint = EvriLinTheme.colorPalettes.neutral400,
                contentDescription = null
            )
        },
        contentRight = if (state.isNew) {
            { modifier ->
                Lozenge(
                    modifier = modifier,
                    backgroundColor = EvriLinTheme.colorPalettes.brandedPurple300,
                    text = stringResource(id = R.string.home_tab_useful_resources_new_label),
                    size = LozengeSize.MEDIUM
                )
            }
        } else null,
    )
}

//region Preview
@Composable
@Preview
fun HomeUsefulResourceItemPreview() {

    // Each preview state uses a different Type, so all four branches above are shown. The payloads
    // are empty because the preview click handlers ignore their arguments, and only the first
    // state is new, so it alone shows the lozenge.
    val state1 = HomeUsefulResourceItemVs(
        payload = "",
        type = HomeDataBo.UsefulResource.Type.EVRILIN_BOT,
        isNew = true
    )

    val state2 = HomeUsefulResourceItemVs(
        payload = "",
        type = HomeDataBo.UsefulResource.Type.HELP_CENTER,
        isNew = false
    )

    val state3 = HomeUsefulResourceItemVs(
        payload = "",
        type = HomeDataBo.UsefulResource.Type.COMMUNITY,
        isNew = false
    )

    val state4 = HomeUsefulResourceItemVs(
        payload = "",
        type = HomeDataBo.UsefulResource.Type.MESSENGER_MARKETING_EXPERTS,
        isNew = false
    )

    // Wrapped in the theme because both the column and the items read EvriLinTheme.colorPalettes.
    EvriLinTheme {
        // The column stacks the four rows from the top on the theme's neutral background, so the
        // variants can be compared in one preview.
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HomeUsefulResourceItem(state = state1, onClick = { _, _ -> })
            HomeUsefulResourceItem(state = state2, onClick = { _, _ -> })
            HomeUsefulResourceItem(state = state3, onClick = { _, _ -> })
            HomeUsefulResourceItem(state = state4, onClick = { _, _ -> })
        }
    }
}
//endregion
