/*
 * Draws the design share icon tinted neutral400, described for accessibility by the share-thread
 * title string.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Uses the same modifier chain as the pause icon: a 16dp end gap, a 32dp box and 4dp inner padding
 * that leaves a 24dp glyph. Both icons therefore get the same footprint.
 */
internal val shareThreadIcon: @Composable (Modifier) -> Unit =
    { leftModifier: Modifier ->
        Icon(
            painter = painterResource(DesignR.drawable.ic_share),
            contentDescription = stringResource(com.evrilin.R.string.quick_actions_menu_share_thread_title),
            modifier = leftModifier
                .padding(end = 16.dp)
                .size(32.dp)
                .padding(4.dp),
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    }
