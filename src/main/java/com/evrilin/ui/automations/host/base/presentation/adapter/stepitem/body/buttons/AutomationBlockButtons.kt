/*
 * Shows a horizontally scrollable row of block buttons built from a list of view states. A tap on
 * a button forwards that button's payload to a single callback. A preview renders three sample
 * buttons inside the app theme.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.buttons

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.component.blockbutton.BlockButtonVs
import com.evrilin.design.compose.component.BlockButton
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.automations.host.base.domain.FlowMessageBlockInfo

/**
 * The callback receives the tapped button's payload only when it is a FlowMessageBlockInfo; a null
 * payload or any other type arrives as null, so callers must handle null.
 */
@Composable
fun AutomationBlockButtons(
    states: List<BlockButtonVs>,
    onClick: (FlowMessageBlockInfo?) -> Unit
) {
    // Padding comes after horizontalScroll in the modifier chain, so the 16dp inset sits inside
    // the scrolled content and moves with the buttons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        states.forEachIndexed { index, vs ->
            BlockButton(
                vs = vs,
                onClick = { onClick(vs.payload as? FlowMessageBlockInfo) },
                elevation = 0.dp
            )
            // The gap goes only between buttons: with three states, indices 0 and 1 get an 8dp
            // spacer and index 2 does not. An empty list draws an empty padded row.
            if (index != states.lastIndex) {
                Spacer(Modifier.width(8.dp))
            }
        }
    }
}

/**
 * The sample states set no payload, so every tap here would pass null to the no-op callback.
 */
@Preview
@Composable
private fun AutomationBlockButtonsPreview() {
    EvriLinTheme {
        AutomationBlockButtons(
            states = listOf(
                BlockButtonVs(
                    icon = R.drawable.ic_builder_text.toImageValue(R.color.branded_blue_300),
                    text = "Text".toTextValueChars()
                ),
                BlockButtonVs(
                    icon = R.drawable.ic_default_reply.toImageValue(R.color.branded_blue_300),
                    text = "Quick reply".toTextValueChars()
                ),
                BlockButtonVs(
                    icon = R.drawable.ic_image.toImageValue(R.color.branded_blue_300),
                    text = "Image".toTextValueChars()
                )
            ),
            onClick = {}
        )
    }
}
