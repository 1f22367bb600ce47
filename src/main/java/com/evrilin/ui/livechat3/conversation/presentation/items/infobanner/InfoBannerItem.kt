/*
 * Draws an info banner row. InfoBanner takes all the width that is left, and after it come a fixed
 * gap and an optional 24 dp sender image, both aligned to the bottom. Every argument goes straight
 * to InfoBanner, and key is passed on as its payload. A preview draws a filled-in sample inside
 * EvriLinTheme.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.infobanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun InfoBannerItem(
    modifier: Modifier = Modifier,
    key: String? = null,
    icon: Int? = null,
    title: String? = null,
    message: String,
    actionText: String? = null,
    actionIcon: Int? = null,
    senderIcon: Int? = null,
    callbacks: InfoBannerCallbacks,
    colorScheme: ColorScheme = InfoBannerDefaults.Palette.Blue(),
) {
    // Bottom alignment keeps the sender image level with the banner's bottom edge when the banner
    // is taller than 24 dp.
    Row(
        modifier = modifier.padding(start = 16.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // weight(1f) lets the banner fill what the spacer and image leave. The first six arguments
        // are positional, so their order must match InfoBanner's parameters.
        InfoBanner(
            Modifier.weight(1f),
            colorScheme,
            icon,
            title,
            message,
            actionText,
            actionIcon = actionIcon,
            payload = key,
            callbacks = callbacks,
        )
        // The gap is added even when senderIcon is null. The banner then ends 16 dp from the row's
        // end: the 8 dp spacer plus 8 dp of end padding.
        Spacer(Modifier.size(8.dp))
        if (senderIcon != null) {
            // Crop scales the drawable to fill the 24 dp square and trims any overflow.
            Image(
                painter = painterResource(senderIcon),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview
@Composable
internal fun InfoBannerItemPreview() {
    EvriLinTheme {
        // The empty object compiles only because InfoBannerCallbacks has no abstract members.
        InfoBannerItem(
            modifier = Modifier.padding(8.dp),
            icon = R.drawable.ic_rotate,
            title = "Do you like the app?",
            message = "We are happy you are using SampleApp.\n" +
                "We’d appreciate if you could take a moment to rate us on Google Play",
            actionText = "Leave feedback",
            actionIcon = R.drawable.ic_arrow_right_small,
            senderIcon = R.drawable.ic_avatar_bot,
            callbacks = object : InfoBannerCallbacks {}
        )
    }
}
