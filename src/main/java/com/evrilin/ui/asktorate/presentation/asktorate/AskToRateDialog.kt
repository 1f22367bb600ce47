/*
 * Shows a modal rating prompt: a message above three right-aligned text buttons, each click
 * forwarded to one AskToRateDialogCallbacks method. Back press and outside taps go to
 * onAskToRateDismiss. The dialog holds no state and stays on screen while the caller keeps
 * composing it.
 */
package com.evrilin.ui.asktorate.presentation.asktorate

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
fun AskToRateDialog(
    callbacks: AskToRateDialogCallbacks
) {
    // Under default DialogProperties, a back press or outside tap fires this, but button clicks do
    // not, so closing after a click is left to each callback's handler.
    Dialog(onDismissRequest = callbacks::onAskToRateDismiss) {
        // Clip precedes background so the fill takes the 12dp rounded corners, and padding follows
        // background so the 16dp top and 8dp bottom inset lie inside the coloured card.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.neutral)
                .padding(top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The chained paddings give 24dp on each side of the message and a 24dp gap above the
            // first button.
            Text(
                text = stringResource(R.string.ask_to_rate_we_are_happy_evrilin),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1
            )
            // All three buttons share the same Tertiary blue variant and 8dp end inset. They
            // differ only in label and callback, stacked as rate now, remind later, no thanks.
            TextButton2(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 8.dp),
                text = stringResource(R.string.ask_to_rate_rate_now),
                variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                onClick = callbacks::onAskToRateRateNowClick
            )
            TextButton2(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 8.dp),
                text = stringResource(R.string.ask_to_rate_remind_me_later),
                variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                onClick = callbacks::onAskToRateRemindLaterClick
            )
            // Decline has its own callback apart from onAskToRateDismiss, so callers can tell an
            // explicit refusal from a back press.
            TextButton2(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 8.dp),
                text = stringResource(R.string.ask_to_rate_no_thanks),
                variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                onClick = callbacks::onAskToRateDeclineClick
            )
        }
    }
}

@Preview
@Composable
fun AskToRateDialogPreview() {
    EvriLinTheme {
        // Empty overrides match the interface defaults, so clicks in the preview do nothing.
        AskToRateDialog(object : AskToRateDialogCallbacks {
            override fun onAskToRateRateNowClick() {}
            override fun onAskToRateRemindLaterClick() {}
            override fun onAskToRateDeclineClick() {}
            override fun onAskToRateDismiss() {}
        })
    }
}
