/*
 * Renders the Instagram connection screen under a back-arrow app bar, showing either a Facebook
 * sign-in step or an Instagram sign-in step depending on the view state. ConnectInstagramScreen
 * wraps everything in the theme and a transparent scaffold, then hands the scaffold's content
 * Column to one of two private step composables. Both steps share the same header icon and title
 * and differ only in description text, button icon and button label. Each button click goes to its
 * matching callback, and any other state leaves the content Column empty.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.signin.base.presentation.FacebookButtonVariant
import com.evrilin.ui.signin.base.presentation.SignInButton
import com.evrilin.ui.signin.common.ConnectionScreenHeader

/**
 * Shared by both steps, so the header looks the same whichever step is shown.
 */
private val ICON_RES = com.evrilin.design.R.drawable.img_connect_ig
private val TITLE_RES = R.string.connect_ig_page_header_title

@Composable
fun ConnectInstagramScreen(
    modifier: Modifier = Modifier,
    state: ConnectInstagramScreenVs,
    callbacks: ConnectInstagramScreenCallbacks
) {
    // Provides the colorPalettes and typography that both state bodies read through EvriLinTheme.
    EvriLinTheme {
        // The value passed to the content lambda is applied as padding on the Column, so the step
        // content is laid out inside the scaffold's padding; the back icon forwards to
        // onBackClick.
        TransparentScaffold(
            modifier = modifier,
            topBar = {
                AppBar(
                    start = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(startModifier, { callbacks.onBackClick() })
                    },
                    center = { },
                    end = null
                )
            },
            content = { androidx.compose.foundation.layout.Column(Modifier.padding(it)) {
                // Pick the connection step to show for the current state
                when (state) {
                    is ConnectInstagramScreenVs.ConnectFacebook ->
                        ConnectFacebookState(this, callbacks::onConnectFacebookClick)
                    is ConnectInstagramScreenVs.ConnectInstagram ->
                        ConnectInstagramState(this, callbacks::onConnectInstagramClick)
                    else -> Unit
                }
            } }
        )
    }
}

/**
 * Receives the caller's ColumnScope and runs inside it through scope.run, so the header, text and
 * button become children of the scaffold's Column and stack vertically.
 */
@Composable
private fun ConnectFacebookState(
    scope: ColumnScope,
    callback: () -> Unit
) = scope.run {
    ConnectionScreenHeader(
        ICON_RES,
        stringResource(TITLE_RES)
    )
    // The 24dp horizontal padding matches the button below, so the description and button line up
    // at the same inset.
    Text(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth(),
        text = stringResource(R.string.connect_ig_sign_in_with_fb_description),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body2
    )
    // Draws a white Facebook icon on the Facebook button variant; a tap calls the passed function,
    // which is onConnectFacebookClick.
    SignInButton(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth(),
        iconRes = com.evrilin.design.R.drawable.ic_facebook,
        iconTint = Color.White,
        text = stringResource(R.string.btn_fb_sign_in),
        variant = FacebookButtonVariant(),
        onClick = callback
    )
}

/**
 * Same layout as the Facebook step, but with the Instagram description, icon and label; a tap
 * calls onConnectInstagramClick.
 */
@Composable
private fun ConnectInstagramState(
    scope: ColumnScope,
    callback: () -> Unit
) = scope.run {
    ConnectionScreenHeader(
        ICON_RES,
        stringResource(TITLE_RES)
    )
    Text(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth(),
        text = stringResource(R.string.connect_ig_sign_in_with_ig_description),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.body2
    )
    SignInButton(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).fillMaxWidth(),
        iconRes = com.evrilin.design.R.drawable.ic_instagram_channel_stroked,
        iconTint = Color.White,
        text = stringResource(R.string.btn_ig_sign_in),
        variant = FacebookButtonVariant(),
        onClick = callback
    )
}

/**
 * Uses the Error state, which matches neither step branch, so the preview shows only the app bar
 * over empty content.
 */
@Preview
@Composable
fun ConnectInstagramScreenPreview() {
    // All four callbacks are no-ops because the preview only needs to render the screen.
    val callbacks = object : ConnectInstagramScreenCallbacks {
        override fun onConnectFacebookClick() = Unit

        override fun onConnectInstagramClick() = Unit

        override fun onErrorActionClick() = Unit

        override fun onBackClick() = Unit
    }
    EvriLinTheme {
        ConnectInstagramScreen(
            state = ConnectInstagramScreenVs.Error,
            callbacks = callbacks
        )
    }
}
