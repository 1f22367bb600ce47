/*
 * Renders the first page of a connect wizard as a stateless screen: a themed transparent scaffold
 * with a back-icon app bar hosts a vertically scrolling column with an image, a title, a subtitle,
 * a primary sign-in button and a tertiary text button. Every user action is reported only through
 * the three callback parameters, so the caller owns navigation and any resulting state. A preview
 * renders the screen with no-op callbacks.
 */
package com.evrilin.ui.signin.connect.pages.instagram.wizard.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun WizardStartScreen(
    modifier: Modifier = Modifier,
    onNavigationIconClick: () -> Unit,
    onSignInWithFacebookClick: () -> Unit,
    onCouldntDisableSupportLinksClick: () -> Unit,
) {
    // The theme is applied inside the screen so the EvriLinTheme.colorPalettes and typography
    // reads below resolve even when a caller adds no theme of its own.
    EvriLinTheme {
        // The top bar shows only a back icon: the title is empty and actions is null. The modifier
        // that AppBar hands to the navigation slot is passed straight on to BackIcon.
        TransparentScaffold(
            modifier = modifier,
            topBar = {
                AppBar(
                    navigationIcon = { modifier ->
                        AppBarDefaults.ContentStart.BackIcon(
                            modifier = modifier,
                            onClick = onNavigationIconClick,
                        )
                    },
                    title = {},
                    actions = null,
                )
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The image is decorative because contentDescription is null, so accessibility
                // services skip it. Its 16dp bottom padding adds to the title's 16dp top padding,
                // leaving a 32dp gap between them.
                Image(
                    painter = painterResource(com.evrilin.design.R.drawable.img_connect_ig),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .height(131.dp)
                    ,
                )
                Text(
                    text = stringResource(R.string.meta_wizard_start_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    textAlign = TextAlign.Start,
                    style = EvriLinTheme.typography.h4,
                )
                Text(
                    text = stringResource(R.string.meta_wizard_start_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    textAlign = TextAlign.Start,
                    style = EvriLinTheme.typography.body2,
                )
                Spacer(modifier = Modifier.weight(1f))

                SignInButton(
                    onClick = onSignInWithFacebookClick,
                )
                // Unlike SignInButton, this button takes its label through the text parameter
                // rather than a content slot. Its 16dp vertical padding adds to the column's 16dp
                // bottom padding, leaving 32dp below the button.
                TextButton2(
                    text = stringResource(R.string.meta_wizard_start_couldnt_disable_supported_links),
                    variant =  VariantDefaults(colorScheme = ColorSchemePalette.Blue()).Tertiary(),
                    onClick = onCouldntDisableSupportLinksClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                )
            }
        }
    }
}

/**
 * Fills the available width by appending fillMaxWidth to the caller's modifier, uses the blue
 * Primary variant, and puts the sign-in label in the content slot.
 */
@Composable
private fun SignInButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton2(
        onClick = onClick,
        variant = VariantDefaults(colorScheme = ColorSchemePalette.Blue()).Primary(),
        modifier = modifier.fillMaxWidth(),
        content = {
            Text(text = stringResource(R.string.meta_wizard_start_sing_in_with_facebook))
        },
    )
}


/**
 * The preview adds its own theme around a screen that already applies the same theme.
 */
@Preview
@Composable
fun WizardStartScreenPreview() = EvriLinTheme {
    WizardStartScreen(
        onNavigationIconClick = {},
        onSignInWithFacebookClick = {},
        onCouldntDisableSupportLinksClick = {},
    )
}
