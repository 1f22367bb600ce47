/*
 * Draws one navigation bar menu row as a rounded, clickable list item with a leading icon and a
 * title, and previews it inside the app theme. The file-level suppression lets the file build even
 * where an API it calls is marked with error-level deprecation.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat.navbar.menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars

@Composable
fun NavBarMenuItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: TextValue2,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(8.dp)

    // Padding comes before clip so the 2dp gap stays outside the rounded area, and clip comes
    // before clickable so the bounded ripple is cut to the corners. The remembered interaction
    // source lasts across recompositions. The icon has no content description because the title
    // carries the meaning, and Color.Unspecified leaves its drawable colors untinted.
    ListItem(
        modifier = modifier
            .padding(horizontal = 2.dp)
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = onClick
            ),
        contentLeft = { contentLeftModifier ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = contentLeftModifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                tint = Color.Unspecified,
            )
        },
        title = text
    )
}

/**
 * Preview with a sample icon, a sample title and a no-op click handler.
 */
@Preview
@Composable
fun NavBarMenuItemPreview() {
    EvriLinTheme {
        NavBarMenuItem(
            iconRes = R.drawable.ic_inbox_outlined_24,
            text = "Team inbox".toTextValueChars(),
            onClick = {}
        )
    }
}
