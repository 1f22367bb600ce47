/*
 * Draws the live chat host's top bar as a flat surface holding three things in a column: a titled
 * app bar with search, filter and menu actions, an optional row of button tabs, and a 1dp divider.
 * Every interaction goes out through the lambdas passed in. The composable keeps no state of its
 * own, so the caller owns selectedTabIndex and filtersActivated and must supply new values after
 * onTabSelected or onFilterClick fires. The private filter button changes its tint and shows a dot
 * whenever filtersActivated is true.
 */
package com.evrilin.ui.livechat.host.base.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.buttontabs.ButtonTabVs
import com.evrilin.design.compose.component.buttontabs.ButtonTabs
import com.evrilin.design.compose.notificationdot.NotificationDot
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun LiveChatHostAppBar(
    modifier: Modifier = Modifier,
    filtersActivated: Boolean,
    tabs: ImmutableList<ButtonTabVs>?,
    selectedTabIndex: Int,
    onSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
    onMenuClick: () -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    // Elevation 0 means the surface casts no shadow, so the divider at the bottom is the only
    // separation from the content below.
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface,
        contentColor = contentColorFor(MaterialTheme.colors.surface),
        elevation = 0.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // navigationIcon is an empty lambda, so nothing is drawn in the navigation slot.
            AppBar(
                titleContent = { Text(text = stringResource(R.string.title_live_chat)) },
                navigationIcon = {},
                actions = {
                    IconButton(onClick = onSearchClick) {
                        Icon(painterResource(R.drawable.ic_search), contentDescription = null)
                    }
                    FilterButton(
                        activated = filtersActivated,
                        onClick = onFilterClick
                    )
                    IconButton(onClick = onMenuClick) {
                        Icon(painterResource(R.drawable.ic_menu), contentDescription = null)
                    }
                },
            )
            // When tabs is null the whole tab row is skipped and the divider sits right under the
            // app bar. A non-null empty list is still passed to ButtonTabs, along with
            // selectedTabIndex unchanged.
            tabs?.let { tabsList ->
                ButtonTabs(
                    modifier = Modifier.fillMaxWidth(),
                    selectedTabIndex = selectedTabIndex,
                    tabs = tabsList,
                    onTabSelected = onTabSelected
                )
            }
            // The divider is drawn whether or not the tab row is shown.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = EvriLinTheme.colorPalettes.neutral200,
            )
        }
    }
}

/**
 * Built from a clickable Icon instead of an IconButton, so the ripple can be unbounded, use brand
 * blue and have a fixed 24dp radius.
 */
@Composable
private fun FilterButton(
    activated: Boolean,
    onClick: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The source is remembered so the same instance survives recompositions and the ripple
        // keeps its press state.
        val interactionSource = remember { MutableInteractionSource() }
        // The modifier order matters here. minimumInteractiveComponentSize enlarges the touch
        // target first, clickable then covers that whole area, and the 12dp padding only insets
        // the drawn glyph. Padding of 12dp on each side adds 24dp to the icon's size, and the 24dp
        // ripple radius spans a 48dp circle.
        Icon(
            painter = painterResource(id = R.drawable.ic_filter),
            contentDescription = null,
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = 24.dp,
                        color = EvriLinTheme.colorPalettes.brandedBlue300
                    ),
                    role = Role.Button,
                    onClick = onClick
                )
                .padding(12.dp),
            tint = if (activated) {
                // This is the same brand blue as the ripple, so the active icon matches its press
                // feedback.
                EvriLinTheme.colorPalettes.brandedBlue300
            } else {
                EvriLinTheme.colorPalettes.neutral400
            }
        )
        // Dot marks that at least one filter is applied
        if (activated) {
            // The dot is aligned to the box's top-end corner, then moved 12dp inward on each axis
            // to offset the icon's padding. This places it at the glyph's corner rather than the
            // touch target's corner.
            NotificationDot(modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = (-12).dp, y = 12.dp))
        }
    }
}
