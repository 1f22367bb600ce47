/*
 * Renders a text step block as a neutral surface that shows either a placeholder label or the
 * resolved text followed by its action buttons, with an optional red border and an error caption
 * beneath. The outer column always fills the width, so the caption lines up under the surface.
 * Button clicks are passed up to the caller as each button's payload, and the composable keeps no
 * state of its own.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.text

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.TextValue
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButton
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonPayloadAction
import com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.AutomationBlockButtonVs

@Composable
internal fun TextBlock(
    modifier: Modifier = Modifier,
    text: TextValue?,
    isError: Boolean = false,
    buttons: List<AutomationBlockButtonVs> = emptyList(),
    onButtonClick: (AutomationBlockButtonPayloadAction) -> Unit
) {
    // Context is read once here and used both for the string resources and for resolving the
    // TextValue.
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxWidth()) {
        // errorBorder comes before then(modifier), so the border wraps the surface's outer bounds
        // and any padding from the caller sits inside it.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .errorBorder(isError, EvriLinTheme.colorPalettes.brandedRed300)
                .then(modifier),
            color = EvriLinTheme.colorPalettes.neutral100
        ) {
            // A null text means the field is still empty, so the placeholder label is shown and no
            // buttons are drawn, even if the list is non-empty.
            if (text == null) {
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = context.str(R.string.edit_flow_text_node_field_label),
                    style = EvriLinTheme.typography.body1,
                    color = EvriLinTheme.colorPalettes.neutral300
                )
            } else {
                Column {
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        text = text.getString(context),
                        style = EvriLinTheme.typography.body1,
                        color = EvriLinTheme.colorPalettes.neutral500
                    )

                    // Spacers of 8 dp frame the list, and each button adds 8 dp bottom padding, so
                    // one button gets 8 dp above and 16 dp below.
                    if (buttons.isNotEmpty()) {
                        Spacer(modifier = Modifier.size(8.dp))
                        buttons.forEach { button ->
                            AutomationBlockButton(
                                button,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    bottom = 8.dp
                                )
                            ) {
                                // Only the payload goes up, so the caller can tell buttons apart
                                // only by their payloads.
                                onButtonClick(button.payload)
                            }
                        }
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }
        }

        // The caption sits outside the surface, below its border, and appears whether or not text
        // is null.
        if (isError) {
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                text = context.str(R.string.edit_flow_text_node_field_error_label),
                style = EvriLinTheme.typography.caption,
                color = EvriLinTheme.colorPalettes.brandedRed300
            )
        }
    }
}

/**
 * Without an error the receiver is returned unchanged, so the rest of the chain still applies.
 * With an error it adds a 1 dp border with 12 dp rounded corners.
 */
private fun Modifier.errorBorder(isError: Boolean, color: Color): Modifier {
    return if (isError) {
        border(1.dp, color, RoundedCornerShape(12.dp))
    } else {
        this
    }
}
