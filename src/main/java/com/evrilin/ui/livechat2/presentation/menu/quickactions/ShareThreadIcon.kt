/*
 * Draws the share drawable as a composable icon tinted neutral400, using the share-thread title
 * string as its accessibility description.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Modifier order sets the size: the 16dp end padding sits outside a 32dp box whose 4dp inner
 * padding leaves a 24dp glyph, so the icon takes 48dp of width.
 */
internal val ShareThreadIcon: @Composable (Modifier) -> Unit = { leftModifier ->
    Icon(
        painter = painterResource(com.evrilin.design.R.drawable.ic_share),
        contentDescription = stringResource(R.string.quick_actions_menu_share_thread_title),
        modifier = leftModifier
            .padding(end = 16.dp)
            .size(32.dp)
            .padding(4.dp),
        tint = EvriLinTheme.colorPalettes.neutral400
    )
}
