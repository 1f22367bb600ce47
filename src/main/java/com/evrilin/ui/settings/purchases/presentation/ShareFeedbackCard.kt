/*
 * Renders a feedback prompt as an elevated card: a 70dp illustration beside a title and subtitle,
 * above a full-width outlined button. The card keeps no state, and a button tap goes straight to
 * the supplied callbacks object. The private composables only split the layout, and a preview
 * shows the card inside the app theme.
 */
package com.evrilin.ui.settings.purchases.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.common.card.Card
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ShareFeedbackCard(callbacks: ShareFeedbackCardCallbacks) {
    Card(elevation = 1.dp) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Top alignment keeps the illustration and the text column pinned to the top edge when
            // their heights differ.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Illustration()
                TitleAndSubtitleColumn()
            }
            // The method reference hands the callbacks' function to the button as its click
            // lambda, so all click handling lives in the caller's implementation.
            ShareFeedbackButton(onClick = callbacks::onShareFeedbackClick)
        }
    }
}

@Composable
private fun Illustration() {
    Image(
        modifier = Modifier.size(70.dp),
        painter = painterResource(id = DesignR.drawable.img_no_snippets),
        contentDescription = null,
    )
}

@Composable
private fun TitleAndSubtitleColumn() {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Title and subtitle use different typography styles and neutral shades to set them apart.
        Text(
            text = stringResource(id = R.string.share_feedback_card_title),
            style = EvriLinTheme.typography.subtitle1,
            color = EvriLinTheme.colorPalettes.neutral500,
        )
        Text(
            text = stringResource(id = R.string.share_feedback_card_subtitle),
            style = EvriLinTheme.typography.body2,
            color = EvriLinTheme.colorPalettes.neutral400,
        )
    }
}

@Composable
private fun ShareFeedbackButton(onClick: () -> Unit) {
    TextButton2(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.share_feedback_card_button),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
        onClick = onClick,
    )
}

@Preview
@Composable
private fun ShareFeedbackCardPreview() {
    // The theme wrapper is needed because the card reads typography and colors from the theme, and
    // the empty override satisfies the callbacks interface.
    EvriLinTheme {
        ShareFeedbackCard(
            callbacks = object : ShareFeedbackCardCallbacks {
                override fun onShareFeedbackClick() {}
            },
        )
    }
}
