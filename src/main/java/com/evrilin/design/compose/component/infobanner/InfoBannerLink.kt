package com.evrilin.design.compose.component.infobanner

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The banner under the argument names the chat's info banner items pass (scheme, iconRes, actionIconRes), with an
 * optional [link]: while it is set, a tap on the banner opens the link (onInfoBannerLinkClick) instead of
 * onInfoBannerClick; links inside the message always go to onInfoBannerLinkClick. Every callback gets [payload].
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    scheme: ColorScheme,
    @DrawableRes iconRes: Int? = null,
    title: String? = null,
    message: String,
    actionText: String? = null,
    @DrawableRes actionIconRes: Int? = null,
    link: String? = null,
    payload: Any? = null,
    callbacks: InfoBannerCallbacks,
) = InfoBanner(
    modifier = modifier,
    colorScheme = scheme,
    icon = iconRes,
    title = title,
    message = message,
    actionText = actionText,
    actionIcon = actionIconRes,
    onClick = {
        if (link != null) callbacks.onInfoBannerLinkClick(payload, link) else callbacks.onInfoBannerClick(payload)
    },
    onActionButtonClick = { callbacks.onInfoBannerActionButtonClick(payload) },
    onActionIconClick = { callbacks.onInfoBannerActionIconClick(payload) },
    onLinkClick = { url -> callbacks.onInfoBannerLinkClick(payload, url) },
)
