/*
 * Builds the sign-in screen: a logo with welcome texts in the upper half, and in the lower half
 * the provider buttons drawn from a loadable state, followed by a terms-and-privacy line with
 * links. SignInScreen takes the state and one callback per action, and passes clicks and link taps
 * up unchanged. After the scaffold is created, it hands its snackbar host state to the caller so
 * the caller can show messages on this screen. The preview renders the screen in its loading state
 * with no-op callbacks.
 */
package com.evrilin.ui.signin.base.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.common.loadable.LoadableContent
import com.evrilin.design.compose.common.loadable.LoadableContentVs2
import com.evrilin.design.compose.common.textwithlinks.TextWithLinks
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.signin.base.domain.SignInButtons

/**
 * The body is wrapped in EvriLinTheme so that EvriLinTheme.colorPalettes and typography below read
 * this theme's values.
 */
@Composable
internal fun SignInScreen(
    state: LoadableContentVs2<SignInButtons>,
    onSignInWithFacebookClick: () -> Unit,
    onSignInWithAppleClick: () -> Unit,
    onSignInWithGoogleClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onSnackbarHostStateReady: (SnackbarHostState) -> Unit,
) = EvriLinTheme {
    // The scaffold state is remembered, so it and its snackbarHostState survive recomposition and
    // the instance handed out stays the one the scaffold uses.
    val scaffoldState = rememberScaffoldState()
    TransparentScaffold(state = scaffoldState, topBar = {}) {
        // Keying on Unit runs the effect once when the content enters composition, not on every
        // recomposition. If the screen leaves and re-enters composition, the caller receives a
        // fresh host state again.
        LaunchedEffect(Unit) {
            onSnackbarHostStateReady(scaffoldState.snackbarHostState)
        }
        // The scaffold's inner padding is applied first, then the screen's own 16 dp vertical and
        // 24 dp horizontal padding is added inside it.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(vertical = 16.dp, horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both inner columns use weight(1f), so they split the remaining height equally; with
            // 700 dp free, each gets 350 dp, and the buttons start at the middle of the screen.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Image(
                    painter = painterResource(id = com.evrilin.design.R.drawable.ic_logo),
                    contentDescription = null,
                    modifier = Modifier.size(96.dp),
                )
                // The same 16 dp gap sits above both the title and the description.
                val startPadding = 16.dp
                Text(
                    text = stringResource(id = R.string.title_welcome),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = startPadding),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    textAlign = TextAlign.Start,
                    style = EvriLinTheme.typography.h4
                )
                Text(
                    text = stringResource(id = R.string.description_welcome_v2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = startPadding),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    textAlign = TextAlign.Start,
                    style = EvriLinTheme.typography.body2
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The minimum height of 156 dp reserves room for the button area whatever the
                // state currently shows.
                LoadableContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .heightIn(min = 156.dp),
                    state = state,
                    true,
                ) { buttonsState ->
                    val systemInDarkTheme = isSystemInDarkTheme()
                    Column(
                        verticalArrangement = Arrangement.spacedBy(space = 12.dp)
                    ) {
                        // Only the Google button depends on a flag from SignInButtons; the Apple
                        // and Facebook buttons are always placed once this lambda runs.
                        if (buttonsState.isGoogleSignInButtonVisible) {
                            SignInButton(
                                Modifier.fillMaxWidth(),
                                com.evrilin.design.R.drawable.ic_google.toImageValue(),
                                stringResource(R.string.btn_google_sign_in),
                                GoogleButtonVariant(),
                                onSignInWithGoogleClick
                            )
                        }
                        // In dark theme the Apple icon is tinted black, otherwise white, and
                        // AppleButtonVariant receives the same flag.
                        SignInButton(
                            Modifier.fillMaxWidth(),
                            com.evrilin.design.R.drawable.ic_apple.toImageValue(
                                if (systemInDarkTheme) com.evrilin.design.R.color.black
                                else com.evrilin.design.R.color.white
                            ),
                            stringResource(R.string.btn_apple_sign_in),
                            AppleButtonVariant(systemInDarkTheme),
                            onSignInWithAppleClick
                        )
                        // The Facebook icon is tinted white in both themes.
                        SignInButton(
                            Modifier.fillMaxWidth(),
                            com.evrilin.design.R.drawable.ic_facebook.toImageValue(com.evrilin.design.R.color.white),
                            stringResource(R.string.btn_fb_sign_in),
                            FacebookButtonVariant(),
                            onSignInWithFacebookClick
                        )
                    }
                }
                // The terms and privacy href strings are formatted into the agreement template,
                // and the combined text is given to TextWithLinks along with onLinkClick.
                val tosAgreement = stringResource(
                    id = R.string.welcome_agree_terms_and_privacy,
                    stringResource(id = R.string.href_evrilin_tos),
                    stringResource(id = R.string.href_evrilin_privacy),
                )

                // Links use the branded blue while the rest uses neutral400, and the caption style
                // is copied with centered alignment, unlike the start-aligned texts above.
                TextWithLinks(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    text = tosAgreement,
                    color = EvriLinTheme.colorPalettes.neutral400,
                    linkColor = EvriLinTheme.colorPalettes.brandedBlue300,
                    false,
                    style = EvriLinTheme.typography.caption.copy(textAlign = TextAlign.Center),
                    onLinkClick = onLinkClick,
                )
            }
        }
    }
}

/**
 * The preview passes Loading, so no SignInButtons value is available and the button area shows
 * whatever LoadableContent renders for that state.
 */
@Preview(name = "login | empty")
@Composable
fun SignInScreenPreview() = EvriLinTheme {
    SignInScreen(
        state = LoadableContentVs2.Loading,
        onSignInWithFacebookClick = {},
        onSignInWithAppleClick = {},
        onSignInWithGoogleClick = {},
        onLinkClick = {},
        onSnackbarHostStateReady = {},
    )
}
