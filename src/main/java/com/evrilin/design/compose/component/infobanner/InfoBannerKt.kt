/*
 * Draws an informational banner as a rounded, clickable row: an optional leading icon, a column
 * with an optional title, a message that can hold links and an optional small text button, then an
 * optional trailing clickable icon. The callbacks overload turns a payload and an
 * InfoBannerCallbacks object into plain lambdas and passes them to the lambda overload, which does
 * all the layout. Taps on the banner body and its message both go to the same onClick. The
 * file-wide opt-in covers the experimental LocalMinimumInteractiveComponentEnforcement.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.evrilin.design.compose.component.infobanner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.common.textwithlinks.TextWithLinks
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Each lambda built here passes the same payload to its callback, so a shared InfoBannerCallbacks
 * can tell which banner fired; link clicks also pass the clicked link string.
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    colorScheme: ColorScheme,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    message: String,
    actionText: String? = null,
    actionButtonLoading: Boolean = false,
    @DrawableRes actionIcon: Int? = null,
    payload: Any? = null,
    callbacks: InfoBannerCallbacks,
) {
    InfoBanner(
        modifier = modifier,
        colorScheme = colorScheme,
        icon = icon,
        title = title,
        message = message,
        actionText = actionText,
        actionButtonLoading = actionButtonLoading,
        actionIcon = actionIcon,
        onClick = { callbacks.onInfoBannerClick(payload) },
        onActionButtonClick = { callbacks.onInfoBannerActionButtonClick(payload) },
        onActionIconClick = { callbacks.onInfoBannerActionIconClick(payload) },
        onLinkClick = { callbacks.onInfoBannerLinkClick(payload, it) },
    )
}

/**
 * Every click parameter defaults to a no-op, so a banner can show nothing but a message. The
 * provided enforcement value covers every child, including the text button and the trailing icon.
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    colorScheme: ColorScheme,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    message: String,
    actionText: String? = null,
    actionButtonLoading: Boolean = false,
    @DrawableRes actionIcon: Int? = null,
    onClick: () -> Unit = {},
    onActionButtonClick: () -> Unit = {},
    onActionIconClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    // Small clickable elements keep their own size instead of the minimum touch target
) = CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
    // Clip comes before background so the fill and the ripple both keep the 8dp corners. Clickable
    // comes before padding so the padded area also responds. Only vertical padding is set here,
    // because the children add their own 16dp side insets.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorScheme.backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorScheme.rippleColor),
                onClick = onClick,
            )
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the column's start padding still gives the 16dp left inset.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                tint = colorScheme.iconColor,
            )
        }
        // weight(1f) gives the column all width left over by the icons, which keeps the trailing
        // icon at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.subtitle2,
                )
            }
            // The 4dp gap is added only when a title sits above the message. The banner's onClick
            // is passed too, next to onLinkClick.
            TextWithLinks(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = if (title == null) 0.dp else 4.dp),
                text = message,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.caption,
                onLinkClick = onLinkClick,
                onClick = onClick,
            )
            // The button appears only when actionText is given. actionButtonLoading just switches
            // its state between Loading and Enabled.
            if (actionText != null) {
                TextButton2(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .wrapContentWidth(),
                    text = actionText,
                    state = if (actionButtonLoading) TextButtonState.Loading else TextButtonState.Enabled,
                    size = Size.SMALL,
                    onClick = onActionButtonClick,
                )
            }
        }
        // Padding comes before size and clickable, so the tappable area is the 24dp icon only. Its
        // own clickable uses an unbounded ripple. As the inner clickable, it takes the tap, so
        // onActionIconClick fires here instead of the row's onClick.
        if (actionIcon != null) {
            Icon(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onActionIconClick,
                    ),
                painter = painterResource(actionIcon),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        }
    }
}

/**
 * Sample banner with every slot but the leading icon filled. InfoBannerCallbacks.EMPTY stands in
 * for the callbacks.
 */
@Composable
fun InfoBannerPreview() {
    // The theme wrapper is needed because the banner reads EvriLinTheme colors and typography.
    EvriLinTheme {
        InfoBanner(
            modifier = Modifier.fillMaxWidth(),
            colorScheme = ColorScheme.SUCCESS,
            title = "Title",
            message = "Some info banner message",
            actionText = "Action",
            actionButtonLoading = false,
            actionIcon = R.drawable.ic_close_filled_24,
            callbacks = InfoBannerCallbacks.EMPTY,
        )
    }
}
