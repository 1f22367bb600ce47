/*
 * Shows the success screen of the automation host. A single confetti burst plays behind a message
 * built from the state's type and flow name, with a full-width "Done" button at the bottom. The
 * Box layers KonfettiView under a Column that holds the message and the button. Clicking the
 * message's button forwards to onEditAutomationClick, and clicking "Done" forwards to onDoneClick.
 * The preview renders the screen with sample text values.
 */
package com.evrilin.ui.automations.host.base.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.automations.host.base.presentation.vs.AutomationHostVs

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

@Composable
fun AutomationHostSuccessContent(
    state: AutomationHostVs.Success,
    onEditAutomationClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    // Single confetti burst emitted from the upper center of the screen
    val konfettiParties = remember {
        // The list is built inside remember with no keys, so recompositions reuse the same
        // instance instead of creating a new one. The emitter runs for 150 ms at 2000 particles
        // per second, which gives about 300 particles. Each particle lives for 3000 ms. An angle
        // of 270 aims the burst upward in Konfetti's angle system, and particles fan out across a
        // 150 degree spread.
        immutableListOf(
            Party(
                angle = 270,
                spread = 150,
                speed = 60f,
                timeToLive = 3000L,
                position = Position.Relative(0.5, 0.25),
                emitter = Emitter(duration = 150, TimeUnit.MILLISECONDS).perSecond(2000),
            )
        )
    }

    // Box draws its children in order, so the Column and its button paint over the confetti. The
    // themed background sits behind both.
    Box(
        modifier = Modifier.background(color = EvriLinTheme.colorPalettes.neutral_0),
        contentAlignment = Alignment.TopStart,
    ) {
        KonfettiView(
            modifier = Modifier.fillMaxSize(),
            parties = konfettiParties,
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this view all the height left after the Done button is measured,
            // which keeps that button at the bottom. The title takes two format arguments: the
            // type first, or an empty string when the type is null, and then the flow name.
            EmptyView(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = EmptyVs2(
                    payload = object : EmptyVsReason2 {}, // EmptyView hands a button's click on only with a payload
                    icon = DesignR.drawable.img_finished_step.toImageValue(),
                    title = R.string.automation_host_success_title.toTextValueResource(
                        state.type ?: "",
                        state.flowName,
                    ),
                    subtitle = R.string.automation_host_success_subtitle.toTextValueResource(),
                    button = TextButtonVs(text = R.string.automation_host_success_action.toTextValueResource()),
                    buttonHorizontalConstraints = Constraints.FILL,
                ),
                callbacks = EmptyViewCallbacks2(
                    onButtonClick = {
                        onEditAutomationClick()
                    }
                )
            )

            // This button sits outside the weighted view, so its 16 dp vertical padding and its
            // own height are reserved before the message fills the remaining space.
            TextButton2(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                text = stringResource(R.string.action_done),
                variant = VariantDefaults(ColorSchemePalette.Blue()).Secondary(),
                onClick = onDoneClick
            )
        }
    }
}

@Preview
@Composable
fun AutomationHostSuccessContentPreview() {
    EvriLinTheme {
        // The sample state passes a string resource as the type and plain characters as the flow
        // name, so both kinds of text value reach the title.
        AutomationHostSuccessContent(
            state = AutomationHostVs.Success(
                type = R.string.automation_host_success_title_trigger_instagram_comments.toTextValueResource(),
                flowName = "Test".toTextValueChars(),
            ),
            onEditAutomationClick = {},
            onDoneClick = {}
        )
    }
}
