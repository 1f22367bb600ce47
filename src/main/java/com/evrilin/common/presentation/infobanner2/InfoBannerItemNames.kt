package com.evrilin.common.presentation.infobanner2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.value.ImageValue

/**
 * The banner item under the parameter names the view-holder delegate (InfoBannerItemDelegateCompose) uses:
 * subtitle is the message, actionButtonTitle the action text, actionIconResId the action icon, senderAvatar
 * the avatar, onActionClick the action button click and color the palette. Hands on to InfoBannerItem.
 */
@Composable
fun InfoBannerItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    subtitle: String,
    actionButtonTitle: String? = null,
    @DrawableRes actionIconResId: Int? = null,
    senderAvatar: ImageValue? = null,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    onActionIconClick: () -> Unit,
    onLinkClick: (link: String) -> Unit,
    color: ColorScheme = InfoBannerDefaults.Palette.Blue(),
) {
    @Suppress("DEPRECATION")
    InfoBannerItem(
        modifier = modifier,
        icon = icon,
        title = title,
        message = subtitle,
        actionText = actionButtonTitle,
        actionIcon = actionIconResId,
        avatar = senderAvatar,
        onClick = onClick,
        onActionButtonClick = onActionClick,
        onActionIconClick = onActionIconClick,
        onLinkClick = onLinkClick,
        scheme = color,
    )
}
