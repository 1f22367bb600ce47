/*
 * Draws one info banner row in the chat: the design-system InfoBanner stretched across the row, a
 * fixed gap, and an optional small avatar image aligned to the bottom. Callers pass text and
 * drawable ids, which InfoBannerItem renames for InfoBanner. A preview renders a filled-in example
 * under the app theme.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.infobanner

import android.content.res.Configuration
import androidx.annotation.DrawableRes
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

import com.evrilin.design.R
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
internal fun InfoBannerItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    @DrawableRes icon: Int? = null,
    header: String? = null,
    message: String,
    actionLabel: String? = null,
    @DrawableRes actionIcon: Int? = null,
    @DrawableRes avatar: Int? = null,
    callbacks: InfoBannerCallbacks,
    scheme: ColorScheme = InfoBannerDefaults.Palette.Blue(),
) {
    // Bottom alignment keeps the avatar level with the banner's lower edge however tall the
    // message text grows.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        modifier = modifier.padding(start = 16.dp, end = 8.dp, top = 4.dp, bottom = 4.dp)
    ) {
        // Names do not map one-to-one: header fills InfoBanner's title, while the title parameter
        // goes in as payload. Weight 1f gives the banner all the width left after the spacer and
        // avatar.
        InfoBanner(
            modifier = Modifier.weight(1f),
            colorScheme = scheme,
            icon = icon,
            title = header,
            message = message,
            actionText = actionLabel,
            actionIcon = actionIcon,
            payload = title,
            callbacks = callbacks
        )
        // The spacer is added even without an avatar, so the banner always ends 16dp from the
        // row's end (8dp padding plus 8dp spacer).
        Spacer(Modifier.size(8.dp))
        if (avatar != null) {
            // An empty content description marks the avatar as decorative for accessibility
            // services, and Crop fills the 24dp square.
            Image(
                painter = painterResource(avatar),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun InfoBannerItemPreview() {
    // This anonymous object overrides nothing, which compiles only if every InfoBannerCallbacks
    // member has a default body.
    val callbacks = object: InfoBannerCallbacks { }
    EvriLinTheme {
        InfoBannerItem(
            modifier = Modifier.padding(8.dp),
            icon = R.drawable.ic_health,
            header = "Do you like the app?",
            message = "We are happy you are using EvriLin.\nWe’d appreciate if you could take" +
                " a moment to rate us on Google Play",
            actionLabel = "Leave feedback",
            actionIcon = R.drawable.ic_close,
            avatar = R.drawable.ic_info_avatar_round,
            callbacks = callbacks,
        )
    }
}
