/*
 * Shows a full-screen notice for unsupported content. An icon, title and subtitle are centered in
 * the upper area, and a checkbox row and a full-width button sit at the bottom. The view state
 * supplies the texts, the icon, the payload and the starting checkbox value. The callbacks receive
 * each checkbox change and the button click. The checkbox value is kept in remembered local state,
 * seeded once from the view state. A preview renders the screen with sample strings.
 */
package com.evrilin.ui.automations.host.base.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.component.Constraints
import com.evrilin.design.compose.component.TextButton
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.EvriLinIcon
import com.evrilin.design.value.StringWrapper
import com.evrilin.design.value.toResIcon
import com.evrilin.ui.automations.host.base.presentation.vs.AutomationHostUnsupportedContentVs
import com.evrilin.ui.automations.host.base.presentation.vs.UnsupportedContentPayload

/**
 * topOffset is added in dp to the bottom padding. For example, 24 gives a bottom padding of 16 +
 * 24 = 40dp, and the default of 0 leaves 16dp.
 */
@Composable
fun AutomationHostUnsupportedContent(
    state: AutomationHostUnsupportedContentVs,
    callbacks: AutomationHostUnsupportedContentCallbacks,
    topOffset: Int = 0
) {
    // The context is used to turn each StringWrapper into text through getString.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 32.dp,
                    top = 32.dp,
                    end = 32.dp,
                    bottom = (16 + topOffset).dp
                ),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f) gives this column all the height left after the bottom column is
            // measured. The controls stay pinned at the bottom, and the icon and texts are
            // centered in the remaining space.
            Column(
                modifier = Modifier.weight(1f)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = state.icon.id),
                    contentDescription = null
                )
                Spacer(Modifier.size(24.dp))

                Text(
                    text = state.title.getString(context),
                    style = EvriLinTheme.typography.h5,
                    color = EvriLinTheme.colorPalettes.neutral500,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.size(12.dp))
                Text(
                    text = state.subtitle.getString(context),
                    style = EvriLinTheme.typography.body2,
                    color = EvriLinTheme.colorPalettes.neutral400,
                    textAlign = TextAlign.Center
                )
            }


            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {

                // remember has no key, so this value is read from state.isChecked only on first
                // composition. A later state with a different isChecked does not reset it while
                // this composable stays in the composition.
                val checkedState = remember { mutableStateOf(state.isChecked) }
                Row(
                    modifier = Modifier.padding(
                        start = 19.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,

                    ) {
                    // The callback is called before the local value is updated. Both the box and
                    // the label report the new value, never the old one.
                    Checkbox(
                        checked = checkedState.value,
                        onCheckedChange = {
                            callbacks.onCheckBoxChanged(it)
                            checkedState.value = it
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = EvriLinTheme.colorPalettes.brandedGreen300,
                            uncheckedColor = EvriLinTheme.colorPalettes.neutral500.copy(alpha = 0.6f)
                        )
                    )
                    // The label has its own clickable Box, so its tap area covers only the padded
                    // text and not the whole row.
                    Box(
                        modifier = Modifier.clickable {
                            // Tapping the label toggles the checkbox the same way as tapping the box itself
                            val newValue = !checkedState.value
                            // The new value comes from the local state, not from state.isChecked,
                            // so repeated taps alternate, e.g. false, true, false.
                            callbacks.onCheckBoxChanged(newValue)
                            checkedState.value = newValue
                        }
                    ) {
                        Text(
                            text = state.checkableText.getString(context),
                            modifier = Modifier
                                .padding(start = 19.dp),
                            color = EvriLinTheme.colorPalettes.neutral500,
                            style = EvriLinTheme.typography.body1
                        )
                    }
                }
                Spacer(Modifier.size(24.dp))

                // Only state.payload is passed on click. The checkbox value is not included, so a
                // caller that needs it must track it through onCheckBoxChanged.
                TextButton(
                    text = state.button,
                    onClick = { callbacks.onButtonClick(state.payload) },
                    constraint = Constraints.FILL,
                )

            }
        }
    }
}

@Preview
@Composable
private fun Checkbox() {
    // EvriLinTheme wraps the screen so the colorPalettes and typography read inside it are
    // available in the preview.
    EvriLinTheme {
        // The preview state gives no isChecked value, so the checkbox starts from that parameter's
        // default. The callbacks are AutomationHostUnsupportedContentCallbacks.EMPTY.
        AutomationHostUnsupportedContent(
            state = AutomationHostUnsupportedContentVs(
                icon = EvriLinIcon("very_heart_full".toResIcon()),
                title = StringWrapper.AsString("Please Ugrade to Latest Version"),
                subtitle = StringWrapper.AsString("App upgrade only takes a few moment and necessary to provide you with the best user experience"),
                button = StringWrapper.AsString("Update Now"),
                checkableText = StringWrapper.AsString("Please do not ask again within 1 month"),
                payload = UnsupportedContentPayload("test1","test2")
            ),
            callbacks = AutomationHostUnsupportedContentCallbacks.EMPTY
        )
    }
}
