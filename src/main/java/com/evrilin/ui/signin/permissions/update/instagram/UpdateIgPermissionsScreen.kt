/*
 * Draws a stateless screen that asks the user to update IG permissions: an app bar with only a
 * back icon, a header, a subtitle, an info banner and one action button. The caller owns all state
 * and behaviour, passing a view state and a callbacks object. The back icon calls onBackClick and
 * the button calls onUpdatePermissionsClick. The view state changes only the button, and the
 * preview at the end renders the Idle state with callbacks that do nothing.
 */
package com.evrilin.ui.signin.permissions.update.instagram

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.signin.common.ConnectionScreenHeader

@Composable
fun UpdateIgPermissionsScreen(
    modifier: Modifier = Modifier,
    state: UpdateIgPermissionsScreenVs,
    callbacks: UpdateIgPermissionsScreenCallbacks,
) {
    // The theme wraps everything so that the EvriLinTheme.colorPalettes and typography reads
    // below resolve inside it.
    EvriLinTheme {
        // The top bar keeps the back icon but gives an empty title and no actions.
        TransparentScaffold(
            modifier = modifier,
            topBar = {
                AppBar(
                    navigationIcon = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(
                            modifier = startModifier,
                            onClick = { callbacks.onBackClick() }
                        )
                    },
                    title = { },
                    actions = null,
                )
            }
        ) {
            // Children stack top to bottom, aligned to the start edge, in the order written below.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The image comes from the design module's R and the title from the app's R, so
                // the two resource classes must not be mixed up.
                ConnectionScreenHeader(
                    iconRes = com.evrilin.design.R.drawable.img_connect_ig,
                    title = stringResource(R.string.update_ig_permissions_title)
                )
                Text(
                    text = stringResource(R.string.update_ig_permissions_subtitle),
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.body2,
                )
                // Colors are resolved once, while composing this scope
                val colorScheme = object : ColorScheme {
                    // This object must be built inside the EvriLinTheme scope, because its colors
                    // are read from the theme when it is created.
                    override val backgroundColor: Color = EvriLinTheme.colorPalettes.brandedBlue100
                    override val rippleColor: Color = EvriLinTheme.colorPalettes.brandedBlue200
                    override val iconColor: Color = EvriLinTheme.colorPalettes.neutral400
                }
                // Only horizontal padding is set here, so the banner's vertical spacing comes from
                // the 16dp vertical padding on the subtitle above and the button below.
                InfoBanner(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    colorScheme = colorScheme,
                    icon = com.evrilin.design.R.drawable.ic_info,
                    message = stringResource(R.string.update_ig_permissions_description),
                )
                // The method reference is bound to the callbacks instance passed to this
                // composition.
                TextButton2(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.update_ig_permissions_action),
                    state = when (state) {
                        // Only Loading maps to the loading button state; any other value, such as
                        // Idle, falls to Enabled.
                        UpdateIgPermissionsScreenVs.Loading -> TextButtonState.Loading
                        else -> TextButtonState.Enabled
                    },
                    onClick = callbacks::onUpdatePermissionsClick
                )
            }
        }
    }
}

@Preview
@Composable
fun ConnectInstagramScreenPreview() {
    // No-op callbacks let the preview render without any caller behind it.
    val callbacks = object : UpdateIgPermissionsScreenCallbacks {
        override fun onBackClick() = Unit
        override fun onUpdatePermissionsClick() = Unit
    }
    EvriLinTheme {
        // With Idle, the state mapping above shows the button as Enabled.
        UpdateIgPermissionsScreen(
            state = UpdateIgPermissionsScreenVs.Idle,
            callbacks = callbacks
        )
    }
}
