/*
 * Draws the TikTok connection screen and picks its content from the view state: a loading view, a
 * header with description and sign-in button, or an error view. Every user action is passed on to
 * the matching method of the callbacks object, and the screen itself keeps no state. All content
 * sits inside the theme and a transparent scaffold whose app bar shows only a back icon. The
 * preview renders the sign-in state with callbacks that do nothing.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignResources
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.signin.base.presentation.FacebookButtonVariant
import com.evrilin.ui.signin.base.presentation.SignInButton
import com.evrilin.ui.signin.common.ConnectionScreenHeader
import com.evrilin.ui.signin.connect.base.presentation.compose.ConnectionErrorState
import com.evrilin.ui.signin.connect.base.presentation.compose.ConnectionLoadingState

/**
 * Stateless: the caller supplies the state and gets each click back, so a state change from the
 * caller recomposes the body with a different branch.
 */
@Composable
fun ConnectTikTokScreen(
    modifier: Modifier = Modifier,
    state: ConnectTikTokScreenVs,
    callbacks: ConnectTikTokScreenCallbacks,
) {
    EvriLinTheme {
        TransparentScaffold(
            modifier = modifier,
            topBar = {
                AppBar(
                    navigationIcon = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(startModifier, { callbacks.onBackClick() })
                    },
                    centerContent = {},
                    endContent = null,
                )
            },
        ) {
            // Content is stacked from the top and aligned to the start, which sets the layout for
            // the branch below because the sign-in branch adds its children straight into this
            // Column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                when (state) {
                    ConnectTikTokScreenVs.Loading -> {
                        // Uses the same icon and title as the sign-in header, so moving from
                        // loading to the sign-in state keeps the top of the screen looking the
                        // same.
                        ConnectionLoadingState(ICON_RES, stringResource(id = TITLE_RES))
                    }

                    ConnectTikTokScreenVs.ConnectTikTok -> {
                        ConnectTikTokState { callbacks.onConnectTikTokClick() }
                    }

                    ConnectTikTokScreenVs.Error -> {
                        ConnectionErrorState(
                            onActionClick = { callbacks.onErrorActionClick() },
                        )
                    }
                }
            }
        }
    }
}

/**
 * As a ColumnScope extension, this can only be called inside a Column, and its header, text and
 * button are laid out top to bottom by the caller's Column.
 */
@Composable
private fun ColumnScope.ConnectTikTokState(onClick: () -> Unit) {
    ConnectionScreenHeader(ICON_RES, stringResource(id = TITLE_RES))

    Text(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth(),
        text = stringResource(id = R.string.connect_tt_sign_in_with_tt_description),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body2
    )

    // Uses the Facebook button variant for its styling, with the TikTok icon drawn in white; the
    // click goes straight to the given lambda.
    SignInButton(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth(),
        iconRes = DesignResources.drawable.ic_tiktok_channel_stroked,
        iconTint = Color.White,
        text = stringResource(R.string.btn_tt_sign_in),
        variant = FacebookButtonVariant(),
        onClick = onClick
    )
}

/**
 * Shared by the loading and sign-in branches so both show the same header image and title.
 */
private val ICON_RES = DesignResources.drawable.img_connect_tt
private val TITLE_RES = R.string.connect_tt_header_title

@Preview
@Composable
fun ConnectTikTokScreenPreview() {
    // Empty overrides, because the preview only needs the static layout and never handles a click.
    val callbacks = object : ConnectTikTokScreenCallbacks {
        override fun onBackClick() {
        }

        override fun onErrorActionClick() {
        }

        override fun onConnectTikTokClick() {
        }
    }
    // The theme is applied here as well because the Box reads EvriLinTheme.colorPalettes before
    // ConnectTikTokScreen enters its own EvriLinTheme.
    EvriLinTheme {
        // Paints the theme's neutral colour behind the screen, since the scaffold itself is
        // transparent.
        Box(modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral)) {
            ConnectTikTokScreen(
                state = ConnectTikTokScreenVs.ConnectTikTok,
                callbacks = callbacks
            )
        }
    }
}
