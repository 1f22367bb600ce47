/*
 * Lays out an info banner row in which the design-system InfoBanner takes all spare width,
 * followed by an 8dp gap and an optional trailing avatar. Both overloads use the same padding,
 * bottom alignment and weight. The deprecated overload adapts four separate lambdas into an
 * InfoBannerCallbacks object and shows an ImageValue avatar through MessageAvatar. The other
 * overload passes its callbacks object straight through and draws a drawable resource. A preview
 * renders the second overload inside the app theme.
 */
package com.evrilin.common.presentation.infobanner2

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
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.R
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.ui.livechat.conversation.base.MessageAvatar

@Deprecated(message = "Use second implementation")
@Composable
fun InfoBannerItem(
    modifier: Modifier = Modifier,
    link: String? = null,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    message: String,
    actionText: String? = null,
    @DrawableRes actionIcon: Int? = null,
    avatar: ImageValue? = null,
    onClick: () -> Unit,
    onActionButtonClick: () -> Unit,
    onActionIconClick: () -> Unit,
    onLinkClick: (link: String) -> Unit,
    scheme: ColorScheme = InfoBannerDefaults.Palette.Blue(),
) {
    // Bottom alignment keeps the avatar level with the banner's lower edge however tall the banner
    // grows. Padding is 16dp at the start and 8dp at the end.
    Row(
        modifier = modifier.padding(
            start = 16.dp,
            top = 4.dp,
            end = 8.dp,
            bottom = 4.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        InfoBanner(
            modifier = Modifier.weight(1f),
            scheme = scheme,
            iconRes = icon,
            title = title,
            message = message,
            actionText = actionText,
            actionIconRes = actionIcon,
            link = link,
            callbacks = object : InfoBannerCallbacks {
                // The key argument is dropped, so every click reaches the same lambda whatever key
                // InfoBanner passes.
                override fun onInfoBannerClick(key: Any?) {
                    onClick()
                }

                // Only the URL is forwarded to onLinkClick; the key is discarded here as well.
                override fun onInfoBannerLinkClick(key: Any?, url: String) {
                    onLinkClick(url)
                }

                override fun onInfoBannerActionButtonClick(key: Any?) {
                    onActionButtonClick()
                }

                override fun onInfoBannerActionIconClick(key: Any?) {
                    onActionIconClick()
                }
            },
        )
        // The spacer is added even when there is no avatar. With avatar null, the banner's end
        // edge sits 8dp (spacer) + 8dp (end padding) = 16dp from the row edge, which matches the
        // start padding.
        Spacer(modifier = Modifier.size(8.dp))
        // The avatar is wrapped directly in the Content state, so MessageAvatar receives an
        // already-loaded value rather than a loading state.
        avatar?.let { MessageAvatar(vs = LoadableContentVs.Content(it)) }
    }
}

@Composable
fun InfoBannerItem(
    modifier: Modifier = Modifier,
    link: String? = null,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    message: String,
    actionText: String? = null,
    @DrawableRes actionIcon: Int? = null,
    @DrawableRes avatarRes: Int? = null,
    callbacks: InfoBannerCallbacks,
    scheme: ColorScheme = InfoBannerDefaults.Palette.Blue(),
) {
    Row(
        modifier = modifier.padding(
            start = 16.dp,
            top = 4.dp,
            end = 8.dp,
            bottom = 4.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Unlike the deprecated overload, this one hands over the callbacks object unchanged, so
        // each handler receives the key that InfoBanner supplies.
        InfoBanner(
            modifier = Modifier.weight(1f),
            scheme = scheme,
            iconRes = icon,
            title = title,
            message = message,
            actionText = actionText,
            actionIconRes = actionIcon,
            link = link,
            callbacks = callbacks,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The let block reads avatarRes rather than it; smart casting makes it non-null inside the
        // block. A null value skips the image but keeps the spacer.
        avatarRes?.let {
            // The image is fixed at 24dp, and Crop scales the drawable to fill that square,
            // trimming any overflow.
            Image(
                painter = painterResource(avatarRes),
                modifier = Modifier.size(24.dp),
                contentDescription = "",
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Preview
@Composable
fun InfoBannerItemPreview() {
    EvriLinTheme {
        InfoBannerItem(
            modifier = Modifier.padding(8.dp),
            icon = R.drawable.ic_health,
            title = "Do you like the app?",
            message = "We are happy you are using EvriLin.\n" +
                "We’d appreciate if you could take a moment to rate us on Google Play",
            actionText = "Leave feedback",
            actionIcon = R.drawable.ic_close,
            avatarRes = R.drawable.ic_info_avatar_round,
            callbacks = object : InfoBannerCallbacks {},
        )
    }
}
