/*
 * Shows a modal rate reminder with a message and two right-aligned text buttons, and sends every
 * user action to a RemindToRateDialogCallbacks implementation. The "no thanks" button and the
 * window's own dismiss request both call onRemindToRateDismiss. The review button calls
 * onRemindToRateLeaveReviewClick. The dialog keeps no state, so the caller decides when it is
 * shown and must stop composing it to hide it.
 */
package com.evrilin.ui.asktorate.presentation.remondtorate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.evrilin.R
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun RemindToRateDialog(callbacks: RemindToRateDialogCallbacks) {
    // With default dialog properties, a back press or an outside tap also triggers this dismiss
    // request.
    Dialog(onDismissRequest = callbacks::onRemindToRateDismiss) {
        // Clipping happens before the background is drawn, so the neutral fill is cut to the 12 dp
        // rounded corners. In the reverse order the corners would be square.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .clip(shape = RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.ask_to_rate_sorry_for_interruption_we),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1
            )
            TextButton2(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 8.dp),
                text = stringResource(R.string.ask_to_rate_leave_review),
                variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                onClick = callbacks::onRemindToRateLeaveReviewClick
            )
            // Shares its callback with onDismissRequest, so the caller cannot tell this tap from
            // an outside tap.
            TextButton2(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 8.dp),
                text = stringResource(R.string.ask_to_rate_no_thanks),
                variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                onClick = callbacks::onRemindToRateDismiss
            )
        }
    }
}

@Preview
@Composable
fun RemindToRateDialogPreview() {
    EvriLinTheme {
        // An empty object is enough here because every callback has a default Unit body.
        val callbacks = object : RemindToRateDialogCallbacks {}
        RemindToRateDialog(callbacks = callbacks)
    }
}
