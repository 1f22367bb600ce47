/*
 * Shows a light-themed info screen with a back-arrow app bar above a column. The column holds a
 * small default-message type card, a short gap, and a bordered box listing three advantages. Each
 * advantage is an icon with a title and a description read from resources. The screen keeps no
 * state, and its only input is the callback fired by the back icon.
 */
package com.evrilin.ui.automations.syvotro.openingmessage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun OpeningMessageInfoScreen(
    onNavigationIconClick: () -> Unit
) {
    // darkTheme = false forces the light palette whatever the system setting, so the neutral
    // colours used below always come from the light palette.
    EvriLinTheme(darkTheme = false) {
        TransparentScaffold(
            topBar = {
                AppBar(
                    contentStart = { startModifier ->
                        AppBarDefaults.ContentStart.BackIcon(
                            modifier = startModifier,
                            onClick = { onNavigationIconClick.invoke() }
                        )
                    }
                )
            }
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // The card gets top and side padding only; the space below it comes from the
                // spacer that follows.
                DefaultMessageTypeCard(
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    settings = DefaultMessageTypes.DEFAULT_MESSAGE,
                    size = MessageTypeCardSize.SMALL
                )

                2.Spacer.Vertical()

                // This block adds its own 16dp outer padding, so it lines up with the card's 16dp
                // side insets.
                OpeningMessageAdvantages()
            }
        }
    }
}

@Preview
@Composable
private fun OpeningMessageInfoScreenPreview() {
    // The screen already applies the same theme itself, and the empty lambda makes the back icon
    // do nothing in the preview.
    EvriLinTheme(darkTheme = false) {
        OpeningMessageInfoScreen { }
    }
}

@Composable
internal fun OpeningMessageAdvantages() {
    // Modifier order matters here: the first 16dp padding insets the border from the edges, and
    // the padding after the border keeps the content 16dp from its sides and 24dp from its top and
    // bottom. Moving the border first would draw it at the outer edge.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // spacedBy(24.dp) puts 24dp only between items, so the three rows are separated by two
        // gaps, and the inner vertical padding supplies the space at the ends.
        AdvantageItem(
            iconRes = com.evrilin.design.R.drawable.ic_notification,
            titleRes = R.string.easy_builder_opening_message_info_follow_up_title,
            descriptionRes = R.string.easy_builder_opening_message_info_follow_up_description
        )
        AdvantageItem(
            iconRes = com.evrilin.design.R.drawable.ic_user_add,
            titleRes = R.string.easy_builder_opening_message_info_request_follow_title,
            descriptionRes = R.string.easy_builder_opening_message_info_request_follow_description
        )
        AdvantageItem(
            iconRes = com.evrilin.design.R.drawable.ic_sponsored_messages,
            titleRes = R.string.easy_builder_opening_message_info_emails_title,
            descriptionRes = R.string.easy_builder_opening_message_info_emails_description
        )
    }
}

@Composable
private fun AdvantageItem(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes descriptionRes: Int) {
    // Top alignment keeps the icon level with the title when the description wraps onto several
    // lines.
    Row(verticalAlignment = Alignment.Top) {
        // A null contentDescription marks the icon as decorative, so the title text carries the
        // meaning. Because the end padding comes before size(24.dp), the icon takes 24 + 16 = 40dp
        // of row width.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            tint = EvriLinTheme.colorPalettes.neutral500
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(titleRes),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.subtitle1
            )
            // The 4dp gap separates the title from the description, which uses the lighter
            // neutral400 colour.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(descriptionRes),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.body1
            )
        }
    }
}
