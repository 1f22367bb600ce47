/*
 * Shows the screen that follows a successful account connection: a centred column with the
 * account's avatar, a title built from the account name, a subtitle and a full-width button, with
 * one burst of confetti drawn over it. Data enters only through ConnectionSuccessVs and leaves
 * only through onGoToQuestionsClick. The only state the screen keeps is the remembered confetti
 * setup.
 */
package com.evrilin.ui.signin.connectionsuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.avatar.Avatar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme

import java.util.concurrent.TimeUnit

import kotlin.Unit

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

@Composable
fun ConnectionSuccessScreen(
    state: ConnectionSuccessVs,
    onGoToQuestionsClick: () -> Unit
) {
    // Remembered so the same party list survives recomposition instead of being rebuilt every time
    // the state changes.
    val parties = remember {
        // Emits for 150 ms at 2,000 particles per second, so one burst of about 300 pieces: 0.15 s
        // × 2,000 = 300.
        val emitter = Emitter(
            duration = 150,
            timeUnit = TimeUnit.MILLISECONDS,
        ).perSecond(2_000)

        // Relative coordinates put the burst half the width across and 40% of the height down,
        // slightly above the centred content.
        val position = Position.Relative(0.5, 0.4)

        // Upward burst of confetti from the upper middle of the screen
        val party = Party(
            speed = 60f,
            spread = 150,
            emitter = emitter,
            position = position,
            angle = 270,
            timeToLive = 3000L
        )

        immutableListOf(party)
    }

    EvriLinTheme {
        // The scaffold's content padding is discarded, so the Box fills the whole scaffold area.
        TransparentScaffold { _ ->
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The border uses neutral300 with its alpha set to 0.12, which gives a faint
                    // outline around the 80 dp avatar.
                    Avatar(
                        modifier = Modifier.size(80.dp),
                        url = state.accountAvatarUrl,
                        borderColor = EvriLinTheme.colorPalettes.neutral300.copy(.12f),
                        borderWidth = 1.dp
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // The account name fills the format argument of the title string.
                    Text(
                        text = stringResource(R.string.channel_connection_success_title, state.accountName),
                        modifier = Modifier.padding(vertical = 4.dp),
                        textAlign = TextAlign.Center,
                        style = EvriLinTheme.typography.h6,
                        color = EvriLinTheme.colorPalettes.neutral500,
                    )
                    Text(
                        text = stringResource(R.string.channel_connection_success_subtitle),
                        modifier = Modifier.padding(vertical = 4.dp),
                        textAlign = TextAlign.Center,
                        style = EvriLinTheme.typography.body1,
                        color = EvriLinTheme.colorPalettes.neutral400,
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    // This is the screen's only action, and its click goes straight to the
                    // caller's callback.
                    TextButton2(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.channel_connection_success_action),
                        onClick = onGoToQuestionsClick
                    )
                }

                // Placed after the Column inside the Box, so the confetti is drawn on top of the
                // content across the full screen.
                KonfettiView(
                    modifier = Modifier.fillMaxSize(),
                    parties = parties,
                )
            }
        }
    }
}

/**
 * Renders the same screen on four phone sizes to check that the centred layout fits each one.
 */
@Preview(device = Devices.PIXEL_4)
@Preview(device = Devices.PIXEL_2)
@Preview(device = Devices.PIXEL_3)
@Preview(device = Devices.PIXEL)
@Composable
fun ConnectionSuccessScreenPreview() {
    EvriLinTheme {
        // Uses sample state for the preview, and the screen applies EvriLinTheme again inside
        // itself.
        ConnectionSuccessScreen(
            state = ConnectionSuccessVs(
                accountName = "Jane Doe",
                accountAvatarUrl = ""
            ),
            onGoToQuestionsClick = {},
        )
    }
}
