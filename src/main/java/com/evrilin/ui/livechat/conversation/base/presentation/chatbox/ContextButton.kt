/*
 * Draws a 48 by 40 dp pill-shaped icon button filled with the theme's neutral100 colour, holding a
 * 24 dp tinted icon. Minimum touch-target enforcement is switched off for the button so it keeps
 * exactly that size.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContextButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    iconTint: Color,
    onClick: () -> Unit,
) {
    // With enforcement off, IconButton does not pad itself out to the Material minimum interactive
    // size, and this applies only to content inside this block.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false
    ) {
        // Background comes after size, so the fill covers the full 48 by 40 area, and a 40 dp
        // corner radius, over half the height, rounds both ends fully.
        IconButton(
            modifier = modifier
                .size(width = 48.dp, height = 40.dp)
                .background(
                    color = EvriLinTheme.colorPalettes.neutral100,
                    shape = RoundedCornerShape(40.dp),
                ),
            onClick = onClick,
        ) {
            // The null content description gives accessibility services no label from the icon.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = iconId),
                tint = iconTint,
                contentDescription = null
            )
        }
    }
}
