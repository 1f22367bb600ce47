/*
 * Builds the onboarding screen from AuthOnboardingVs: a column with the message list above a
 * full-width sign-in area, plus a stepper fed stepCount and currentStep, with clicks passed
 * straight up through the callbacks.
 */
package com.evrilin.ui.signin.onboarding.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun AuthOnboardingScreenContent(
    vs: AuthOnboardingVs,
    onActionClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    Column(modifier = Modifier) {
        // weight(1F) gives the list all height left after SignInContent is measured, which keeps
        // sign-in at the bottom.
        MessageList(
            modifier = Modifier
                .weight(1F)
                .fillMaxSize(),
            items = vs.items,
            onActionClick = onActionClick,
        )
        SignInContent(
            modifier = Modifier.fillMaxWidth(),
            onClick = onSignInClick,
        )
    }
    // Stepper is emitted beside the Column, not inside it, so the parent layout decides where it
    // lands.
    Stepper(
        modifier = Modifier
            .wrapContentHeight(Alignment.Top)
            .fillMaxWidth(),
        steps = vs.stepCount,
        progress = vs.currentStep,
    )
}
