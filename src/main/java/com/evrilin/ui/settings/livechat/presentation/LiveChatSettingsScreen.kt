/*
 * Renders the live chat behavior settings page: a top bar with a back arrow, two radio rows for
 * automatic or manual behavior, and a disabled switch for conversation visibility. Every shown
 * value comes from LiveChatSettingsScreenVs, and the screen keeps no state of its own except
 * scroll position. Taps go out through callbacks only, so a new selection appears only after the
 * caller supplies updated state.
 */
package com.evrilin.ui.settings.livechat.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.common.loadable.LoadableContent
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.group.insular.insular
import com.evrilin.design.compose.v2.group.insular.insularEnd
import com.evrilin.design.compose.v2.group.insular.insularStart
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.Page

/**
 * Stateless: the caller owns state and both callbacks, and recomposes this with new state after
 * handling a click.
 */
@Composable
fun LiveChatSettingsScreen(
    modifier: Modifier = Modifier,
    state: LiveChatSettingsScreenVs,
    onNavigationIconClick: () -> Unit,
    onLiveChatBehaviorClick: (Page.LcBehavior) -> Unit,
) {
    // The scaffold's content lambda gets inner padding as it, which the Column applies so rows are
    // not drawn under the top bar.
    TransparentScaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = stringResource(R.string.item_text_lc_behavior),
                navigationIcon = painterResource(com.evrilin.design.R.drawable.ic_arrow_left),
                showDivider = false,
                onNavigationIconClick = onNavigationIconClick,
            )
        },
    ) {
        // Padding comes before verticalScroll, so the inset stays fixed while only the rows inside
        // scroll.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()),
        ) {
            // The first behavior row uses insularStart and the second uses insularEnd, both with
            // the same 12.dp and neutral100 arguments.
            ListItem(
                modifier = Modifier.insularStart(12.dp, EvriLinTheme.colorPalettes.neutral100),
                contentRight = { modifier ->
                    LoadableContent(
                        modifier = modifier.size(24.dp),
                        state = state.behaviorAutomatically,
                    ) {
                        // The value LoadableContent passes in is used directly as the selected
                        // flag, so the screen never decides which radio is on.
                        RadioButton(
                            selected = it,
                            onClick = { onLiveChatBehaviorClick(Page.LcBehavior.Automatically) },
                            modifier = modifier,
                        )
                    }
                },
                title = R.string.item_text_lc_behavior_automatically.toTextValueResource(),
                subtitle = R.string.item_description_lc_behavior_automatically.toTextValueResource(),
            )
            // The divider is inset 16.dp on both sides and sits only between the two behavior
            // rows.
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = EvriLinTheme.colorPalettes.neutral200,
            )
            // Mirrors the automatic row; it reads state.behaviorManually and sends Manually, so
            // each radio tracks its own flag.
            ListItem(
                modifier = Modifier.insularEnd(12.dp, EvriLinTheme.colorPalettes.neutral100),
                contentRight = { modifier ->
                    LoadableContent(
                        modifier = modifier.size(24.dp),
                        state = state.behaviorManually,
                    ) {
                        // Clicking sends Manually even when this radio is already selected, so the
                        // handler gets repeat clicks as well.
                        RadioButton(
                            selected = it,
                            onClick = { onLiveChatBehaviorClick(Page.LcBehavior.Manually) },
                            modifier = modifier,
                        )
                    }
                },
                title = R.string.item_text_lc_behavior_manually.toTextValueResource(),
                subtitle = R.string.item_description_lc_behavior_manually.toTextValueResource(),
            )
            // Both texts use neutral300, which matches the disabled switch on this row.
            ListItem(
                modifier = Modifier.insular(12.dp, EvriLinTheme.colorPalettes.neutral100),
                title = R.string.live_chat_settings_conversations_visibility_title.toTextValueResource(),
                subtitle = R.string.live_chat_settings_conversations_visibility_subtitle.toTextValueResource(),
                titleColor = EvriLinTheme.colorPalettes.neutral300,
                subtitleColor = EvriLinTheme.colorPalettes.neutral300,
                contentRight = { modifier ->
                    // Read-only: the switch is shown disabled and ignores changes
                    Switch(
                        modifier = modifier,
                        checked = state.conversationsVisibleToAllAgents,
                        onCheckedChange = { },
                        enabled = false,
                    )
                },
            )
        }
    }
}

@Composable
fun LiveChatSettingsScreenPreview() {
    // The theme wraps an empty block, so this function draws no screen content.
    EvriLinTheme {
    }
}
