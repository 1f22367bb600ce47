/*
 * Gives design-time previews for the sign-in screen: a spacer on its own, and the full screen in
 * light and dark themes with loaded content that shows the Google button.
 */
package com.evrilin.ui.signin.base.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.common.loadable.LoadableContentVs2
import com.evrilin.ui.signin.base.domain.SignInButtons

@[Composable Preview]
private fun SignInScreenSpacer() {
    // With a fixed 56 dp height and full width, the empty spacer shows in the preview as a block
    // of known size.
    Spacer(Modifier.height(56.dp).fillMaxWidth())
}

@[Composable PreviewLightDark]
private fun SignInScreenPreview() {
    // All callbacks are no-ops in the preview
    SignInScreen(
        LoadableContentVs2.Content(SignInButtons(isGoogleSignInButtonVisible = true)),
        {},
        {},
        {},
        {},
        {},
    )
}
