/*
 * Renders a tappable list row with a red exclamation icon and the try-again title, calling onClick
 * when pressed. It mirrors the clear-filter row: padding, then an 8dp rounded clip, then clickable
 * with a remembered interaction source, but its ripple uses the red 300 shade. The icon is drawn
 * by a private composable, and the title ignores the slot modifier. A theme-wrapped preview shows
 * it.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
internal fun TryAgainItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = EvriLinTheme.colorPalettes.brandedRed300,
                    bounded = true,
                ),
                onClick = onClick,
            ),
        contentLeft = {
            ErrorIcon()
        },
        titleContent = {
            Text(
                text = stringResource(R.string.menu_try_again_title),
                style = EvriLinTheme.typography.subtitle1,
                color = EvriLinTheme.colorPalettes.neutral500,
            )
        },
    )
}

@Preview(showBackground = true)
@Composable
fun TryAgainItemPreview() {
    EvriLinTheme {
        TryAgainItem(onClick = {})
    }
}

/** The row's left slot: the red exclamation mark in its own colours, centred in the 32dp slot. */
@Composable
private fun ErrorIcon() {
    // Inner padding of 6dp, rather than the 4dp used elsewhere, draws the icon in 20dp (32 - 6 -
    // 6). With a null content description, accessibility relies on the title text alone.
    androidx.compose.material.Icon(
        painter = androidx.compose.ui.res.painterResource(com.evrilin.design.R.drawable.ic_exclamation_red),
        tint = androidx.compose.ui.graphics.Color.Unspecified,
        contentDescription = null,
        modifier = Modifier.padding(end = 8.dp).size(32.dp).padding(6.dp),
    )
}
